/*
 * Wraps a list of content entries; toString prints it after a fixed label.
 */
package unnamed

data class LiveNotiScrollUiData(
    val contentList: ArrayList<LiveNotiScrollContentUiData>
) {
    override fun toString(): String = "TSsgLiveNotiScrollUiData(contentList=$contentList)"
}
