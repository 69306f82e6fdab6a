/*
 * Pins a composable's top edge to the bottom of the given reference with zero margin and leaves
 * every other constraint unset.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainRowToReference(private val reference: ConstrainedLayoutReference) : ParamFunction<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(reference.bottom, 0f.dp)
    }
}
