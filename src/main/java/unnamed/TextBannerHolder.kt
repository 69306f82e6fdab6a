/*
 * Renders a single-row tappable banner from TextBanner02UiData. Tapping it sends a reacting event
 * and opens data.linkUrl, and its background color comes from data.backgroundColor. Inside, a
 * ConstraintLayout places a badge image, a badge title, a banner title and a chevron from left to
 * right. Each element links to its neighbours, and the banner title takes whatever width is left.
 * The three color strings are each converted with StringUtils2.toColorIntSafe and a default color.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.tool.component.constants.icon.IconType
import unnamed.GlobalComposableViewHolder as BaseUnitHolder
import unnamed.TTextBanner02UiData as TextBanner02UiData

class TextBannerHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitHolder<TextBanner02UiData>(parent, property) {
    /**
     * Builds the whole banner from one data object, and the click lambda captures that same
     * object's linkUrl.
     */
    @Composable
    override fun SetContent(data: TextBanner02UiData) {
        // Because the click modifier comes before background and padding, the padded margin is
        // clickable too, and the background also fills that padding. The gray900 resource color is
        // passed as the second argument for the background conversion.
        val modifier = Modifier
            .fillMaxWidth()
            .onClick(onClick = {
                sendReacting("t00001")
                UrlOpener.openUrl(data.linkUrl)
            })
            .background(Color(StringUtils2.toColorIntSafe(data.backgroundColor, ContextCompat.getColor(itemView.context, R.color.gray900))))
            .padding(horizontal = SpacerSize._12, vertical = SpacerSize._10)

        ConstraintLayout(modifier = modifier, animateChanges = false) {
            // These four references let each child constrain itself against its siblings as well
            // as the parent.
            val (badgeImage, badgeTitleRef, bannerTitleRef, chevron) = createRefs()

            // In inspection mode the image gets a fixed 40dp width; otherwise its width comes only
            // from the wrapContent constraint.
            val imageModifier = if (LocalInspectionMode.current) Modifier.width(40.dp) else Modifier
            StoreImage(
                modifier = imageModifier
                    .height(16.dp)
                    .constrainAs(badgeImage) {
                        // Since both start and end are linked, a bias of 0 holds the image at the
                        // start of its span rather than centering it.
                        horizontalBias = 0f
                        width = Dimension.wrapContent
                        start.linkTo(parent.start)
                        end.linkTo(badgeTitleRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                imageData = data.badgeImageData,
                optionsBuilder = { setContentScale(ContentScale.FillHeight) },
            )

            LocalText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(SpacerSize._6)
                    .constrainAs(badgeTitleRef) {
                        // Wrap-content width with bias 0 sizes the badge title to its text and
                        // keeps it right after the image.
                        width = Dimension.wrapContent
                        horizontalBias = 0f
                        start.linkTo(badgeImage.end)
                        end.linkTo(bannerTitleRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = data.badgeTitle,
                fontSize = 12.sp,
                color = Color(StringUtils2.toColorIntSafe(data.badgeColor, Color.White.toArgb())),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            LocalText(
                modifier = Modifier
                    .padding(SpacerSize._4)
                    .constrainAs(bannerTitleRef) {
                        // fillToConstraints stretches the title across the gap between the badge
                        // title and the chevron. With one line and ellipsis, long text is cut off
                        // rather than pushing the chevron away.
                        width = Dimension.fillToConstraints
                        horizontalBias = 0f
                        start.linkTo(badgeTitleRef.end)
                        end.linkTo(chevron.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = data.bannerTitle,
                fontSize = 12.sp,
                color = Color(StringUtils2.toColorIntSafe(data.bannerColor, Color.White.toArgb())),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            IconComponent(
                modifier = Modifier.constrainAs(chevron) {
                    // The chevron is linked only to the parent's end, so it stays at the right
                    // edge and sets where the title's space ends.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                config = {
                    this.iconType = IconType.XXS
                    setImageResource(DrawableRes2.svg_chevron_right_medium)
                },
                update = { ic ->
                    ic.setColorFilter(StringUtils2.toColorIntSafe(data.bannerColor, Color.White.toArgb()))
                }
            )
        }
    }
}
