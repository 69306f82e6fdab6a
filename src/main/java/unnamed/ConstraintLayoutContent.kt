/*
 * Composes a delivery title row inside a ConstraintLayout scope. A box at the parent's top-start
 * holds either a store-change button or the bold store name, and a spacer and a description text
 * are constrained against that box. Below it come a delivery type text, a spacer and a delivery
 * description of up to two lines. Each child is bound to one of seven refs through constraint
 * objects, and each constraint object is remembered by the refs it links. The helpers hash is
 * compared before and after the body, and the side effect is scheduled only when the hash changed.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo

class ConstraintLayoutContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val uiData: TDeliveryQuickTitleUiData,
    private val holder: TDeliveryQuickTitleHolder,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        state.value = Unit
        // Captured before reset, so that the check at the end can tell whether this composition
        // changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears refs left from the previous composition so that createRefs below starts from a
        // fresh set.
        scope.reset()
        // Order matters: box, spacer, description, spacer, delivery type, spacer, delivery
        // description; the constraints below refer to their neighbours by these positions.
        val (reference, reference1, reference2, reference3, reference4, reference5, reference6) = scope.createRefs()
        val modifier = Modifier.wrapContentWidth()
        val startTop = remember { StartTopToParentConstraint }
        val box = with(scope) { modifier.constrainAs(reference, startTop) }
        Box(modifier = box, contentAlignment = Alignment.TopStart) {
            // The store can be changed only when isChangeStore is true; otherwise the store name
            // is shown as plain text.
            if (uiData.isChangeStore()) {
                val style = remember { OutlineButtonStyle }
                // Keyed on uiData and holder so the click lambda does not keep a stale url or
                // store name after either one changes.
                val onClick =                     remember(uiData, holder) {
                    {
                        // An invalid url makes the click do nothing: no event is sent and no page
                        // is opened.
                        if (isValid(uiData.changeStoreUrl)) {
                            // Sends the reacting event, with the store name as its text item,
                            // before the url is opened.
                            holder.sendReacting(
                                "t00060",
                                arrayOf(UnitTextInfo("text", uiData.storeName)),
                            )
                            UrlOpener.openUrl(uiData.changeStoreUrl)
                        }
                    }
                }
                val binder = remember(uiData) { ButtonTextBinder(uiData) }
                ButtonComponent(style, onClick, null, null, null, binder)
            } else {
                val storeName = uiData.storeName
                LocalText(storeName, Modifier.wrapContentWidth(), Color(ContextCompat.getColor(holder.context, R.color.baroquick_dark_02)), 14.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, includeFontPadding = false)
            }
        }
        // Each constraint object is rebuilt only when one of the refs it links changes.
        val spacer1 = remember(reference, reference2) { ChainBetweenConstraints(reference, reference2) }
        LocalSpacer(SpaceToken._10, with(scope) { Modifier.constrainAs(reference1, spacer1) })
        val description = uiData.description
        val gray800 = R.color.gray800
        val descriptionConstraint = remember(reference1, reference) { FillWidthBetweenConstraints(reference1, reference) }
        LocalText(description, with(scope) { Modifier.constrainAs(reference2, descriptionConstraint) }, Color(ContextCompat.getColor(holder.context, gray800)), 14.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, includeFontPadding = false)
        // Depends only on the box, so the lower row's position follows the box rather than the
        // description.
        val spacer2 = remember(reference) { TopBelowConstraint(reference) }
        LocalSpacer(SpaceToken._6, with(scope) { Modifier.constrainAs(reference3, spacer2) })
        val deliveryInfoType = uiData.deliveryInfoType
        // The delivery type is placed using the second spacer and the third spacer.
        val deliveryInfoConstraint = remember(reference3, reference5) { StartEdgeTopBelowConstraints(reference3, reference5) }
        LocalText(deliveryInfoType, with(scope) { Modifier.wrapContentWidth().constrainAs(reference4, deliveryInfoConstraint) }, Color(ContextCompat.getColor(holder.context, R.color.baroquick_dark_02)), 14.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, includeFontPadding = false)
        val spacer3 = remember(reference4, reference6) { FillBoxConstraints(reference4, reference6) }
        LocalSpacer(SpaceToken._10, with(scope) { Modifier.constrainAs(reference5, spacer3) })
        // Cached by the hash code of uiData, so the text is read again only when that hash
        // changes.
        val deliveryInfoDesc = remember(uiData.hashCode()) { uiData.deliveryInfoDesc }
        val deliveryConstraint = remember(reference5, reference4) { FillWidthBoxConstraints(reference5, reference4) }
        LocalText(deliveryInfoDesc, with(scope) { Modifier.constrainAs(reference6, deliveryConstraint) }, Color(ContextCompat.getColor(holder.context, gray800)), 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 2, includeFontPadding = false)
        // Only a change in helpers during this pass schedules the side effect.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(sideEffect)
        }
    }
}
