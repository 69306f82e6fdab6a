/*
 * Renders one delivery-guide row as a Compose card inside a recycler view holder. The card holds
 * two lines of single-line text: the sales name beside the shipping-time text, then the shipping
 * title beside the minimum-order text. All text comes from the data passed to SetContent. A tap
 * anywhere on the card goes through the companion's onMoreClick, which sends a reaction and then
 * opens the data's moreUrl.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

class DeliveryGuideTitleQuickSrchHolder(parent: ViewGroup, property: ViewHolderProperty) : GlobalComposableViewHolder<DeliveryGuideTitleQuickSrchUiData>(parent, property) {
    companion object {
        // Reports the click and opens the "more" link of the delivery guide.
        private fun onMoreClick(ip: DeliveryGuideTitleQuickSrchHolder, jp: DeliveryGuideTitleQuickSrchUiData) {
            // The reaction is sent before the URL is opened, so it goes out even if opening the
            // URL fails.
            ip.sendReacting("t00026")
            UrlOpener.openUrl(jp.moreUrl)
        }
    }
    @Composable
    override fun SetContent(data: DeliveryGuideTitleQuickSrchUiData) {
        // Modifier order matters here. The outer 16 horizontal padding comes before the
        // background, so the gray card is inset from the row edges. The click is added after the
        // background, so it covers the whole card. The padding after the click sits inside the
        // card, so taps on that inner margin still count.
        ConstraintLayout(modifier = Modifier.run{
            fillMaxWidth()
                .padding(horizontal = SpacerSize._16)
                .background(color = colorResource(id = R.color.gray150), shape = RoundedCornerShape(4.dp))
                .onClick { onMoreClick(this@DeliveryGuideTitleQuickSrchHolder, data) }
                .padding(vertical = SpacerSize._12)
                .padding(start = SpacerSize._16, end = SpacerSize._10)
        }) {
            // One reference per text; each constrainAs below binds a text to its reference.
            val (christmasfestivaltitle, delivery, tvpichufestival, tvdesc) = createRefs()

            LocalText(
                text = data.salestrNm,
                modifier = Modifier.padding()
                    .constrainAs(christmasfestivaltitle) {
                        // With no vertical link the title sits at the top, and its wrap-content
                        // width decides where the shipping-time text begins.
                        start.linkTo(parent.start)
                    },
                color = colorResource(id = R.color.emart_dark_02),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            LocalText(
                text = data.shppTimeDesc,
                modifier = Modifier.padding(start = SpacerSize._10)
                    .constrainAs(delivery) {
                        start.linkTo(christmasfestivaltitle.end)
                        end.linkTo(parent.end)
                        // fillToConstraints gives this text only the width between the title's end
                        // and the parent's end, so overflow is cut with an ellipsis.
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.gray800),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            LocalText(
                text = data.shppTitle,
                modifier = Modifier.padding(top = SpacerSize._6)
                    .constrainAs(tvpichufestival) {
                        start.linkTo(parent.start)
                        // The second line hangs off the title's bottom, and its 6 top padding sets
                        // the gap between the lines.
                        top.linkTo(christmasfestivaltitle.bottom)
                    },
                color = colorResource(id = R.color.emart_dark_02),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            LocalText(
                text = data.outShippingMinOrder,
                modifier = Modifier.padding(start = SpacerSize._10)
                    .constrainAs(tvdesc) {
                        start.linkTo(tvpichufestival.end)
                        end.linkTo(parent.end)
                        // Baseline alignment lines up the 13sp minimum-order text with the 14sp
                        // shipping title, even though their heights differ.
                        baseline.linkTo(tvpichufestival.baseline)
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.gray800),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }

}
