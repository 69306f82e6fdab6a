package unnamed

/**
 * Data of the product detail sticky bar: the anchors (tab index to anchor) and, when the item
 * has live messages, the live list shown in the bar's middle layout.
 */
class ProdStickyData(val anchors: ArrayList<Pair<Int, PdAnchorUiData>>) {
    var liveInfoListData: LiveInfoListData? = null
}
