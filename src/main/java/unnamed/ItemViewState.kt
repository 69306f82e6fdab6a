/*
 * Three item view states, each carrying one boolean for edit mode, activation or visibility.
 */
package unnamed

sealed class ItemViewState {
    class EditMode(val isEditMode: Boolean) : ItemViewState()
    class Activated(val isActivated: Boolean) : ItemViewState()
    class Visible(val isVisible: Boolean) : ItemViewState()
}
