/*
 * Builds a strip 1 dp tall that is pinned to the parent's top and spans the parent's full width.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object EmptyConstraintBlockGray : ParamFunction<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        // Filling works only because start and end are both linked below.
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.value(1.0f.dp)
        p1.start.linkTo(p1.parent.start, 0f.dp)
        p1.top.linkTo(p1.parent.top, 0f.dp)
        p1.end.linkTo(p1.parent.end, 0f.dp)
    }
}
