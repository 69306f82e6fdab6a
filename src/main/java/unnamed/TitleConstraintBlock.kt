package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that places an element between the given reference's end and the parent's end.
 * It can be passed wherever a ConstrainScope lambda is expected.
 */
class TitleConstraintBlock(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(reference.end)
            end.linkTo(parent.end)
        }
    }
}
