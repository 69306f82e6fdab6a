/*
 * Anchors a composable to the parent's start, top and end edges with zero margins and leaves width
 * and height at their defaults.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EmptyConstraintBlock : ParamFunction<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, 0f.dp)
        p1.top.linkTo(p1.parent.top, 0f.dp)
        p1.end.linkTo(p1.parent.end, 0f.dp)
    }
}
