/*
 * Constraint lambda pinning a composable's start and top edges to the parent's start and top.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object StartTopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
