/*
 * Callbacks for toggling edit mode, removing items, and tracking removal checkboxes.
 */
package unnamed

interface EditModeListener {
    fun onClickEditMode(isEditMode : Boolean)
    fun onRemoveItems()
    fun onRemoveAll()
    fun onRemoveItemCheckChanged(item: SelectableItemBase, isChecked : Boolean)
}
