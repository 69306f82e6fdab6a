/*
 * Describes an option group with a title, full and shown item lists, a max count and a UI type.
 */
package unnamed

import unnamed.OptionItemUiData as OptionItem

data class OptionUiData(
    val title: String,
    val originList: ArrayList<OptionItem>,
    val showList: ArrayList<OptionItem>,
    var maxCount: Int,
    var uiType: OptionUiType = OptionUiType.NOT_SCROLL
) {
    /**
     * Builds new lists from each item's copy(), so changing either list in the copy leaves this
     * instance's lists untouched.
     */
    fun copy(): OptionUiData = OptionUiData(
        title,
        ArrayList(originList.map{it.copy()}),
        ArrayList(showList.map{it.copy()}),
        maxCount,
        uiType
    )
}
