/*
 * Holds a swipe list of banner items; toString labels it TPMTogetherItemSwipeUiData.
 */
package unnamed

data class TogetherItemSwipeUiData(
    val itemList: ArrayList<BannerUiData3>,
) {
    override fun toString() = buildString {
        append("TPMTogetherItemSwipeUiData")
        append("(itemList=")
        append(itemList)
        append(")")
    }
}
