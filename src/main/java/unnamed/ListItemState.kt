/*
 * Models list rows as two kinds, each with a mutable isAdded flag that starts false.
 */
package unnamed

import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData

sealed class ListItemState(var isAdded: Boolean = false) {

    class SimpleDataItem(
        val data: BlossomHeaderUiData,
        val refreshAction: () -> Unit
    ) : ListItemState()

    class MenuNavigationItem(val data: MenuNavigationUiData?) : ListItemState()
}
