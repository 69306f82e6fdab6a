/*
 * Wraps mapper items with mutable display flags, which equals and copy ignore.
 */
package unnamed

import unnamed.PositionedItem as MapperItemUiData

data class GlobalMapperUiData(
    val dataList: ArrayList<out MapperItemUiData>) {
    var isVisible = true

    var isPointerClicked = false
    var isScheduledDismiss = false
}
