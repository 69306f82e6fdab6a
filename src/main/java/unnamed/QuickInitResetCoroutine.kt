/*
 * When the state is false, waits 500 ms and then clears the application-wide baroQuickFirstInit
 * flag; when the state is true it returns at once. The state is read only once, before the delay.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.environs.SsgApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class QuickInitResetCoroutine(
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!state.value) {
            delay(500L)
            SsgApplication.baroQuickFirstInit = false
        }
    }
}
