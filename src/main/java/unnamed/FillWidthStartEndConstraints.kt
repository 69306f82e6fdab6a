/*
 * Makes the element fill exactly the gap from left's end to right's start. If left ends at 50 and
 * right starts at 250, the width is 200.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthStartEndConstraints(
    private val left: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(left.end)
        scope.end.linkTo(right.start)
    }
}
