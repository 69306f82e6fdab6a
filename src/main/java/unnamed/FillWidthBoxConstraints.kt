/*
 * Makes the element as wide as the gap between first's end and the parent's end, with top and
 * bottom taken from second's edges. For example, a gap from 30 to 180 gives width 150.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthBoxConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(first.end)
        scope.top.linkTo(second.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(second.bottom)
    }
}
