/*
 * Wraps a list of MenuSubItemUiData2 entries as one data object.
 */
package unnamed

data class MenuSubUiData(
    val dataList: ArrayList<MenuSubItemUiData2>
)
