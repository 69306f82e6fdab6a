/*
 * Keeps the element at its content width, anchored at the parent's start with its end tied to
 * next's start, so it leads the row.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WrapWidthStartConstraints(
    private val next: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.width = Dimension.wrapContent
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(next.start)
    }
}
