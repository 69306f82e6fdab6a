/*
 * Places the element's top on above's bottom and leaves all horizontal placement unconstrained.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowConstraint(
    private val above: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit>
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.top.linkTo(above.bottom)
    }
}
