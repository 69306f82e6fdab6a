/*
 * Each call flips the boolean in the shared MutableState, so false becomes true and the next call
 * makes it false again.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ShowComponentToggleClick(private val state: MutableState<Boolean>) : Producer<Unit> {
    override fun invoke() {
        var currentValue: Boolean = state.value
        state.value = currentValue.not()
    }
}
