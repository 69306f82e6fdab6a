/*
 * Sets the width to fill from first's end to the parent's end and aligns vertically with second.
 * If first ends at 40 and the parent at 200, the width is 160.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthBetweenConstraints(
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
