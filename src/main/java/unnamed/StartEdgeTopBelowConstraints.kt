/*
 * Anchors the element at the parent's start, below first and before second's start, which puts it
 * under first and to the left of second.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEdgeTopBelowConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(first.bottom)
        scope.end.linkTo(second.start)
    }
}
