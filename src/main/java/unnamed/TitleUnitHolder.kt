/*
 * Renders a section title block for one list item in Compose: one or two large title lines,
 * optional subtitle lines, and a trailing column holding a "show all" link and an ad marker.
 * SetContent lays these out with ConstraintLayout, so the title column gets whatever width the
 * trailing column leaves. ShowAllButton and AdIcon each emit nothing when their data check fails,
 * so the trailing column can shrink to zero width. Text alignment and the title font are chosen
 * from flags on the data.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tool.ad.AdIconView
import unnamed.AppFonts as FontFamilies
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

/**
 * Renders TitleUnitUiData4 by overriding SetContent; the two helper composables are called only
 * from SetContent.
 */
class TitleUnitHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitHolder<TitleUnitUiData4>(parent, property) {

    @Composable
    fun AdIcon(data: TitleUnitUiData4) {
        // When isAdvertise is false nothing is emitted, and the trailing column's width then
        // depends on ShowAllButton alone.
        if (data.isAdvertise) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .onClick(true) { }
                    .semantics {
                        // Accessibility label that screen readers announce for the ad row.
                        contentDescription = "광고"
                    }
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LocalSpacer(SpacerSize._10)
                // The factory runs only when the view is first created and there is no update
                // block, so the corner type is set once and is not reapplied on recomposition.
                AndroidView(
                    factory = {
                        AdIconView(it).apply {
                            setCornerType(CornerType.RECT)
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun ShowAllButton(data: TitleUnitUiData4) {

        // The link appears only when viewAllUrl passes StringUtils2.isValid; otherwise this
        // composable emits nothing.
        if (StringUtils2.isValid(data.viewAllUrl)) {
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .onClick {
                        // On each tap the reaction code is sent first and the URL is opened after
                        // it.
                        sendReacting("t00004")
                        UrlOpener.openUrl(data.viewAllUrl)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LocalSpacer(SpacerSize._10)
                // One resolved color is used for both the label and the chevron tint, so the two
                // always match.
                val grayColor = colorResource(R.color.gray500)
                LocalText(
                    text = itemContext.getString(StringResourceIds.all_show),
                    color = grayColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                LocalImage(
                    painter = painterResource(R.drawable.svg_chevron_right_medium),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(grayColor)
                )
            }
        }

    }

    @Composable
    override fun SetContent(data: TitleUnitUiData4) {

        // Padding values come from SpacerSize, and the top inset is much larger than the bottom.
        // ConstraintLayout is used so the title column can stretch into the space up to the
        // trailing column.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().padding(
                start = SpacerSize._16,
                top = SpacerSize._52,
                end = SpacerSize._16,
                bottom = SpacerSize._10
            )
        ) {

            val (mainTitleLayout, showAllLayout) = createRefs()

            // This one alignment is applied to all four text lines, so main titles and subtitles
            // stay aligned with each other.
            val textAlign = if (data.isCenterAlign) {
                TextAlign.Center
            } else {
                TextAlign.Left
            }

            // The chosen font is passed only to the main titles; the subtitles keep the default
            // family.
            val fontFamily = if (data.useScoreFont) {
                FontFamilies.gothicScore
            } else {
                FontFamilies.gothic
            }

            // Dimension.fillToConstraints sizes the column to the span between the parent start
            // and the trailing column's start. This replaces fillMaxWidth's full width, so a long
            // title is ellipsized instead of running under the "show all" link.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        ref = mainTitleLayout,
                        constrainBlock = {
                            width = Dimension.fillToConstraints
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = showAllLayout.start)
                        }
                    )
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The first main title is always rendered, even when empty, and is clipped to one
                // line with an ellipsis.
                LocalText(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.mainTitle1,
                    color = Color(data.mainTxtColor),
                    fontSize = 26.sp,
                    fontFamily = fontFamily,
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    includeFontPadding = false
                )

                if (StringUtils2.isValid(data.mainTitle2)) {
                    LocalText(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.mainTitle2,
                        color = Color(data.mainTxtColor),
                        fontSize = 26.sp,
                        fontFamily = fontFamily,
                        textAlign = textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        includeFontPadding = false
                    )
                }

                // The 8 spacer separates the subtitles from the main titles and is added before
                // the first subtitle.
                if (StringUtils2.isValid(data.subTitle1)) {
                    LocalSpacer(SpacerSize._8)

                    LocalText(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.subTitle1,
                        color = Color(data.subTxtColor),
                        fontSize = 14.sp,
                        textAlign = textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        includeFontPadding = false
                    )
                }

                if (StringUtils2.isValid(data.subTitle2)) {
                    // The spacer is added here only when subTitle1 is empty, so the gap appears
                    // once. For example, an empty subTitle1 with subTitle2 "x" gives a spacer and
                    // then "x".
                    if (data.subTitle1.isEmpty()) {
                        LocalSpacer(SpacerSize._8)
                    }
                    LocalText(
                        modifier = Modifier.fillMaxWidth(),
                        text = data.subTitle2,
                        color = Color(data.subTxtColor),
                        fontSize = 14.sp,
                        textAlign = textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        includeFontPadding = false
                    )
                }
            }

            // The trailing column is anchored to the parent's end and bottom. When the title
            // column is taller, the link and icon line up with the bottom of the text block rather
            // than its top.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(
                        ref = showAllLayout,
                        constrainBlock = {
                            end.linkTo(anchor = parent.end)
                            bottom.linkTo(anchor = parent.bottom)
                        }
                    )
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // In this column the link is placed above the ad icon, and either one may be
                // absent.
                ShowAllButton(data)

                AdIcon(data)
            }
        }
    }

}
