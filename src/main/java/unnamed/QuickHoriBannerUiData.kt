/*
 * Holds horizontal banner items, a fixed maxLineCount of 3 and a mutable expanded flag.
 */
package unnamed

data class QuickHoriBannerUiData(val dataList: ArrayList<QuickHoriBannerItemUiData>) {
    val maxLineCount = 3

    var isExpanded = false
}
