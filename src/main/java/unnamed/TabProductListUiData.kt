package unnamed

/**
 * tabNm sits outside the constructor, so equals, hashCode and toString ignore it, and copy resets
 * it to an empty string.
 */
data class TabProductListUiData(
    val productList: ArrayList<TripleImgItemProductUiData>
) {
    var tabNm: String = ""

    override fun toString(): String {
        return "TripleImgItemPagerUiData(productList=$productList)"
    }
}
