/*
 * Draws a full-width outlined button that shows the bound data's display text and opens its link
 * when tapped. The style block picks the corner shape and the right-chevron size from whether the
 * bridge callback's display mall reports isEmartMallOrGrocery. The update block sets only the text
 * from the data. A tap must pass a double-click guard and a link validity check, then sends a
 * reacting event chosen by the same mall check, and finally opens the URL.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.OutlineButtonType
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

class MoreLinkBoxHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitHolder<MoreLinkBoxUiData>(parent, property) {

    @Composable
    override fun SetContent(data: MoreLinkBoxUiData) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SpaceToken._20)
        ) {
            val buttonRef = createRef()

            ButtonComponent(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        // The width fills the span between the start inset (16 token) and the end
                        // inset (20 token), so the button stretches across the row minus those
                        // uneven margins.
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        start.linkTo(parent.start, margin = SpaceToken._16)
                        end.linkTo(parent.end, margin = SpaceToken._20)
                        top.linkTo(parent.top)
                    },
                factory = fun ButtonComponent.() {
                    buttonType = OutlineButtonType.XL
                    // This mall check also selects the chevron below: round corners with the small
                    // chevron, or square corners with the medium chevron.
                    cornerType = if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) ButtonCornerType.ROUND_RECT
                    else ButtonCornerType.RECT
                    normalSetRes = R.style.btn_outline_gray_02

                    setPadding(12)
                    // 우측 화살표 아이콘
                    setCompoundDrawables(
                        0,
                        if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) R.drawable.svg_chevron_right_small
                        else R.drawable.svg_chevron_right_medium
                    )
                },
                update = fun ButtonComponent.() {
                    text = data.dispTxt
                },
                onClick = {
                    if (!ClickGuard.checkDoubleClick()) {
                        // An invalid link skips both the event and the URL open, so tapping a box
                        // without a usable link does nothing.
                        if (StringUtils.isValid(data.linkUrl)) {
                            if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
                                // This branch sends the event code alone, with no log data or text
                                // info attached.
                                sendReacting("t00004")
                            } else {
                                // The other branch attaches the holder's logData and a text info
                                // entry to the event.
                                sendReacting(
                                    "t00060",
                                    logData,
                                    UnitTextInfo(
                                        type = "tarea_addt_val",
                                        value = "더보기"
                                    )
                                )
                            }

                            // The URL opens only after the event has been sent in either branch.
                            UrlOpener.openUrl(data.linkUrl)
                        }
                    }
                }
            )

        }
    }

}
