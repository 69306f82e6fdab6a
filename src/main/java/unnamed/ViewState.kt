/*
 * Four singleton view states, so a when over them needs no else branch.
 */
package unnamed

sealed class ViewState : UiStateMarker() {
    object Idle : ViewState()
    object Loading : ViewState()
    object Success : ViewState()
    object Failure : ViewState()
}
