/*
 * Pins a composable's top edge to the bottom of the given reference with zero margin and fixes its
 * height at 200 dp.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainRowToReferenceGray(private val reference: ConstrainedLayoutReference) : ParamFunction<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(reference.bottom, 0f.dp)
        // The height stays at 200 dp whatever the content's size.
        p1.height = Dimension.value(200.0f.dp)
    }
}
