/*
 * Invalidates a constrained layout. Flipping the Boolean guarantees a new value so readers are
 * notified, and marking dsl knownDirty flags the constraint set itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleDirtyAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
