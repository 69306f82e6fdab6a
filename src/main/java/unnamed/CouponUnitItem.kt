/*
 * Renders a coupon card as a Compose item. SetItem first measures a throwaway info column filled
 * with blank text to get a fixed height. It then lays out CouponMainLayout with that height: a
 * rounded gray background, the coupon image with an optional price on top of it, the info column,
 * and a button that sits across the background's bottom edge. The button's text, icon and
 * accessibility label depend on isLikeCoupon, and a click sends CouponEvent.CouponClicked with
 * this item through onEvent. Nothing here changes state; every value comes from the constructor
 * fields.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitItemDiData
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.SolidButtonType
import com.tool.compose.core.UiItem as ComposeItem

/**
 * The composables read the constructor fields directly. In this class, origin appears only in
 * toString. Each text field is drawn only when StringUtils.isValid accepts it, so the empty-string
 * defaults mean that block may be left out.
 */
data class CouponUnitItem(
    val title: String = "",
    val couponInfo: String = "",
    val couponDate: String = "",
    val priceValue: String = "",
    val priceUnit: String = "",
    val likeLandingUrl: String = "",
    val isLikeCoupon: Boolean,
    val origin: TCouponUnitItemDiData
) : ComposeItem<CouponEvent>() {
    @Composable
    override fun SetItem(
        property: ComposeItem.ItemArgs,
        onEvent: ((CouponEvent) -> Unit)?,
        vararg extras: Any
    ) {
        // A placeholder info column is measured first so the main layout gets a fixed info height.
        SubcomposeLayout(
            modifier = Modifier.width(320.dp).padding(top = SpaceToken._10)
        ) { constraints ->
            val infoHeight = subcompose("infoColumnMeasurer") {
                // The placeholder fills every block, and couponInfo has two lines, matching its
                // maxLines of 2. If isValid accepts these blank strings, the height is that of the
                // tallest possible column, so every card gets the same info height whatever its
                // real text.
                InfoColumnContent(title = " ", couponInfo = " \n ", couponDate = " ")
            }.first().measure(constraints).height
            // The main layout is measured with the same constraints as the placeholder. The pixel
            // height is converted to Dp with the density of this subcomposition. Only the first
            // measurable of each slot is used, and each slot emits a single root.
            val placeable = subcompose("mainLayout") {
                CouponMainLayout(
                    onEvent = onEvent,
                    couponButtonHeight = with(LocalDensity.current) { infoHeight.toDp() }
                )
            }.first().measure(constraints)
            // The card is sized to the main layout alone. The placeholder is measured but never
            // placed, so it is not drawn and only supplies the height.
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    }

    /**
     * Stacks, from the top, a 25dp spacer, the info column, a 25dp spacer and a SpaceToken._32
     * spacer. The gray background spans the first three. The button is centered on the
     * background's bottom edge, so half of it hangs into the last spacer.
     */
    @Composable
    fun CouponMainLayout(
        modifier: Modifier = Modifier,
        onEvent: ((CouponEvent) -> Unit)?,
        couponButtonHeight: Dp
    ) {
        ConstraintLayout(modifier = modifier) {
            // startGuideline is a ref bound to a 15dp Spacer pinned to the parent start, not a
            // ConstraintLayout guideline. It sets the image's 15dp indent.
            val (
                constrainLeftBarRef_,
                constrainLeftTopRef_,
                constrainLeftBottomRef_,
                couponImageRef_,
                startGuideline,
                priceRef_,
                contentLayoutRef_,
                couponButtonRef_,
                contentLayoutBottomHeightRef_
            ) = createRefs()
            // Bounds the price's width. The price runs from the image start (15dp) to here (80dp),
            // which gives 65dp before its horizontal padding.
            val start80Guideline = createGuidelineFromStart(80.dp)
            // The shared right margin for the info column and the button, so their ends line up
            // 16dp from the parent end.
            val end16Guideline = createGuidelineFromEnd(16.dp)
            Box(
                modifier = Modifier
                    .background(
                        colorResource(R.color.gray150),
                        RoundedCornerShape(8.dp)
                    )
                    .constrainAs(constrainLeftBarRef_) {
                        // Both dimensions fill their constraints, so the background runs the full
                        // width and from the top spacer's top to the bottom spacer's bottom. That
                        // height is 25dp + info height + 25dp.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(constrainLeftTopRef_.top)
                        bottom.linkTo(constrainLeftBottomRef_.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .constrainAs(constrainLeftTopRef_) {
                        top.linkTo(parent.top)
                    }
            )
            Spacer(
                modifier = Modifier
                    .size(15.dp)
                    .constrainAs(startGuideline) {
                        start.linkTo(parent.start)
                    }
            )
            LocalImage(
                painterResource(R.drawable.svg_t_img_coupon_unit),
                null,
                Modifier
                    .wrapContentSize()
                    .constrainAs(couponImageRef_) {
                        start.linkTo(startGuideline.end)
                        // Linking top and bottom between the two 25dp spacers centers the image
                        // vertically beside the info column.
                        top.linkTo(constrainLeftTopRef_.bottom)
                        bottom.linkTo(constrainLeftBottomRef_.top)
                    }
            )
            // Joins value and unit, for example "10" + "%" gives "10%". The price is drawn only
            // when the joined string passes isValid.
            val price = priceValue + priceUnit
            if (StringUtils.isValid(price)) {
                LocalText(
                    text = price,
                    modifier = Modifier
                        .padding(horizontal = SpaceToken._4)
                        .constrainAs(priceRef_) {
                            // The price is laid over the image and centered on it. Auto-size steps
                            // the font from 15sp down to 9sp to fit one line, and MiddleEllipsis
                            // cuts the text only if 9sp still overflows.
                            width = Dimension.fillToConstraints
                            start.linkTo(couponImageRef_.start)
                            end.linkTo(start80Guideline)
                            top.linkTo(couponImageRef_.top)
                            bottom.linkTo(couponImageRef_.bottom)
                        },
                    color = colorResource(R.color.gray900),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.MiddleEllipsis,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(minFontSize = 9.sp, maxFontSize = 15.sp)
                )
            }
            // SetItem always passes the measured height, so the column keeps a fixed height even
            // when blocks are missing. Arrangement.Center then centers whatever remains.
            // Dp.Unspecified leaves the height to wrap its content.
            InfoColumnContent(
                modifier = Modifier
                    .constrainAs(contentLayoutRef_) {
                        width = Dimension.fillToConstraints
                        start.linkTo(couponImageRef_.end)
                        end.linkTo(end16Guideline)
                        top.linkTo(constrainLeftTopRef_.bottom)
                    }
                    .then(if (couponButtonHeight != Dp.Unspecified) Modifier.height(couponButtonHeight) else Modifier),
                title = this@CouponUnitItem.title,
                couponInfo = this@CouponUnitItem.couponInfo,
                couponDate = this@CouponUnitItem.couponDate
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .constrainAs(constrainLeftBottomRef_) {
                        // Hanging this spacer under the info column is what makes the background
                        // grow with the column's fixed height.
                        top.linkTo(contentLayoutRef_.bottom)
                    }
            )
            // Space below the background that makes room for the lower half of the button, which
            // extends past the background's bottom edge.
            LocalSpacer(
                SpaceToken._32,
                Modifier
                    .fillMaxWidth()
                    .constrainAs(contentLayoutBottomHeightRef_) {
                        top.linkTo(constrainLeftBottomRef_.bottom)
                    }
            )
            CouponButtonLayout(
                modifier = Modifier
                    .constrainAs(couponButtonRef_) {
                        // Linking both top and bottom to the same edge centers the button on the
                        // background's bottom line, at the right margin.
                        end.linkTo(end16Guideline)
                        top.linkTo(constrainLeftBottomRef_.bottom)
                        bottom.linkTo(constrainLeftBottomRef_.bottom)
                    },
                onEvent = onEvent
            )
        }
    }

    /**
     * Wraps the button in a Box with button semantics. The spoken label switches with
     * isLikeCoupon, the same flag that picks the visible text and icon.
     */
    @Composable
    fun CouponButtonLayout(
        modifier: Modifier = Modifier,
        onEvent: ((CouponEvent) -> Unit)?
    ) {
        Box(
            modifier = modifier.wrapContentSize()
                .semantics {
                    role = Role.Button
                    contentDescription =
                        if (isLikeCoupon) "좋아요 하러가기" else "다운받기"
                }
        ) {
            ButtonComponent(
                factory = fun ButtonComponent.() {
                    buttonType = SolidButtonType.MD
                    setCornerType(ButtonCornerType.OVAL)
                    normalSetRes = R.style.btn_solid_gray_01
                    setPadding(12)
                    compoundDrawablePadding = DensityUtils.dpToPx(context, 2)
                },
                onClick = { onEvent?.invoke(CouponEvent.CouponClicked(this@CouponUnitItem)) },
                modifier = Modifier.width(110.dp),
                update = { button ->
                    button.setText(if (isLikeCoupon) R.string.go_to else R.string.download)
                    button.setCompoundDrawables(
                        if (isLikeCoupon) R.drawable.svg_like else R.drawable.svg_download,
                        0
                    )
                }
            )
        }
    }

    /**
     * Spacers are added only between blocks that are present: _4 before couponInfo when a title
     * exists, and _2 before couponDate when a title or couponInfo exists. For example, title and
     * date only gives title, _2, date. Date only gives no spacer.
     */
    @Composable
    fun InfoColumnContent(
        modifier: Modifier = Modifier,
        title: String,
        couponInfo: String,
        couponDate: String
    ) {
        Column(
            modifier = modifier.padding(start = SpaceToken._16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (StringUtils.isValid(title)) {
                LocalText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            if (StringUtils.isValid(couponInfo)) {
                if (StringUtils.isValid(title)) {
                    LocalSpacer(SpaceToken._4)
                }
                LocalText(
                    text = couponInfo,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray900),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            if (StringUtils.isValid(couponDate)) {
                if (StringUtils.isValid(title) || StringUtils.isValid(couponInfo)) {
                    LocalSpacer(SpaceToken._2)
                }
                LocalText(
                    text = couponDate,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray600),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Labels the output TCouponUnitItemUiData rather than CouponUnitItem. The fields follow
     * constructor order, and origin is printed through its own toString.
     */
    override fun toString(): String =
        "TCouponUnitItemUiData(title=" + title + ", couponInfo=" + couponInfo + ", couponDate=" + couponDate +
            ", priceValue=" + priceValue + ", priceUnit=" + priceUnit + ", likeLandingUrl=" + likeLandingUrl +
            ", isLikeCoupon=" + isLikeCoupon + ", origin=" + origin + ")"
}
