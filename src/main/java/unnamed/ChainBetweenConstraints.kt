/*
 * A constraint block that places an element between two references, start to left's end and end to
 * right's start.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainBetweenConstraints(
    private val left: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.start.linkTo(left.end)
        scope.end.linkTo(right.start)
    }
}
