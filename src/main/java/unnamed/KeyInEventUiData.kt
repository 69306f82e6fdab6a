/*
 * Immutable UI state pairing an optional title with its event items.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
data class KeyInEventUiData(
    val title: String?,
    val eventList: List<KeyInEventItemUi>
)
