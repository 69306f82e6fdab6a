/*
 * Fills the area after first's end and before second's start, keeping top and bottom on first's
 * edges, so vertical extent matches first.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FillBoxConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.start.linkTo(first.end)
        scope.top.linkTo(first.top)
        scope.end.linkTo(second.start)
        scope.bottom.linkTo(first.bottom)
    }
}
