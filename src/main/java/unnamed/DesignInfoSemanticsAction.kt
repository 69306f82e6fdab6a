/*
 * Semantics lambda that sets the given Measurer2 as the node's designInfoProvider property.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemanticsAction(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
