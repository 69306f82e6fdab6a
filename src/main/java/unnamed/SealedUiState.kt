/*
 * Closed UI state with exactly two singleton values, Primary and Secondary, both UiStateMarker
 * subtypes.
 */
package unnamed

sealed class SealedUiState : UiStateMarker() {

    object Primary : SealedUiState()
    object Secondary : SealedUiState()
}
