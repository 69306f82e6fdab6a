/*
 * Wraps a mutable list of menu recommendation items for the UI.
 */
package unnamed

data class MenuRecommServiceUiData(
    val dataList: ArrayList<MenuRecommendUiData>
)
