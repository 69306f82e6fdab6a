/*
 * When the state is true, waits ten seconds and then sets it to false. Cancelling the coroutine
 * during the delay leaves the state true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ToolTipHideCoroutine(
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.value) {
            delay(10000L)
            state.value = false
        }
    }
}
