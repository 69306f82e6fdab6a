/*
 * Closed set of singleton autocomplete states, so a when over AutoCompleteState can cover every
 * case without an else branch.
 */
package unnamed

sealed class AutoCompleteState : UiStateMarker() {
    object Idle : AutoCompleteState()

    object Loading : AutoCompleteState()

    object Pending : AutoCompleteState()

    object Ready : AutoCompleteState()

    object Empty : AutoCompleteState()

    object Failed : AutoCompleteState()

    object Cancelled : AutoCompleteState()

    object Success : AutoCompleteState()

    object Stopped : AutoCompleteState()
}
