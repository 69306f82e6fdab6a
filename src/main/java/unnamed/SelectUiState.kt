/*
 * Mutable selection flag plus a delete permission; defaults to unselected and deletable.
 */
package unnamed

data class SelectUiState(
    var isSelected: Boolean = false,
    val enableDelete: Boolean = true
)
