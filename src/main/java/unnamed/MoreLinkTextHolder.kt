/*
 * Renders a tappable list row from MoreLinkTextUiData with an optional thin gray divider on top, a
 * one-line text label and a small right chevron. Tapping anywhere on the row first sends a
 * reacting event with an empty info array, then opens data.linkUrl. The text box is placed
 * relative to the divider reference and the icon.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.constants.icon.IconType
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

class MoreLinkTextHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitHolder<MoreLinkTextUiData>(parent, property) {


    @Composable
    override fun SetContent(data: MoreLinkTextUiData) {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .onClick {
                    // The event is sent before the URL is opened, so it goes out even if opening
                    // the link leaves the screen.
                    sendReacting("t00004", arrayOf<UnitTextInfo>())
                    UrlOpener.openUrl(data.linkUrl)
                }
                .padding(bottom = SpacerSize._40)
        ) {
            // All three references are created every time, because the text box links to topMargin
            // even when the divider is not composed.
            val (topMargin, middleContentBox, endContent) = createRefs()

            // The divider is composed only when removeUpperLine is false.
            if (!data.removeUpperLine) {
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .constrainAs(topMargin) {
                            // With fillToConstraints, the divider's width spans the gap between
                            // the two 16-unit insets instead of wrapping its content.
                            width = Dimension.fillToConstraints
                            start.linkTo(parent.start, margin = SpacerSize._16)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end, margin = SpacerSize._16)
                        }
                        .background(
                            color = Color(
                                ContextCompat.getColor(itemContext, R.color.gray200)
                            )
                        )
                )
            }


            // Linking the icon's top and bottom to the text box centers the chevron vertically on
            // the label. Its end is inset 8 units from the row edge.
            val iconModifier = Modifier
                .constrainAs(endContent) {
                    top.linkTo(middleContentBox.top)
                    end.linkTo(parent.end, margin = SpacerSize._8)
                    bottom.linkTo(middleContentBox.bottom)
                }

            IconComponent(
                {
                    iconType = IconType.XS
                    setImageResource(DrawableRes2.svg_chevron_right_medium)
                }, modifier = iconModifier
            )

            val middleContentModifier = Modifier
                .height(20.dp)
                .constrainAs(middleContentBox) {
                    // The text has no start constraint, so it is placed by its end, which sits
                    // against the chevron's start.
                    top.linkTo(topMargin.top, margin = SpacerSize._12)
                    end.linkTo(endContent.start)
                }
            Box(
                modifier = middleContentModifier,
                contentAlignment = Alignment.Center
            ) {
                // The label is limited to one line inside a fixed 20dp box that centers it.
                LocalText(
                    text = data.dispTxt,
                    modifier = Modifier.wrapContentHeight(),
                    color = Color(data.txtColor),
                    fontSize = 14.sp,
                    maxLines = 1
                )
            }
        }


    }
}
