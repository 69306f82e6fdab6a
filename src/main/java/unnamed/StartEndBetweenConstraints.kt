/*
 * Ties the element's start to left's end and its end to right's start, so it sits in the space
 * between those two references.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEndBetweenConstraints(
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
