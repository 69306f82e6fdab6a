/*
 * Animated-visibility content that renders UiChecker for the id this instance holds.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class ExpandableContentLambda(private val id: Int) {
    @Composable
    fun invoke(p1: AnimatedVisibilityScope) {
        UiChecker(id)
    }
}
