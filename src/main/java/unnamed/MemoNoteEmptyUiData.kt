/*
 * Holds the two message strings for the empty memo note state.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MemoNoteEmptyUiData(
    val emptyMessage1: String,
    val emptyMessage2: String,
)
