package unnamed

import com.minolio.base.data.entity.specialstore.BrandStoreData

/**
 * What the search result screen asks of its presenter beyond the list paging: the search state it
 * sets before loading (first query, research, typo correction, target type, LNB origin), the
 * special shop the result belongs to, the related-product rows and the ad data.
 */
interface SearchResultContract {
    val specialShopInfo: BrandStoreData?

    val specialShopName: String?

    val templateStoreName: String

    /** The replaced keyword first, the other keyword second. */
    val typoErr: Pair<String, String>?

    fun getReactingDepth1(): String?

    fun loadListData(params: RequestParams)

    fun clearAdvertiseData()

    fun requestRelatedProductList(data: RelatedProductData)

    fun updateRelatedProductList(data: RelatedProductData)

    fun sendReactingLoadMore(reactingDepth1: String)

    fun setFirstQuery(firstQuery: Boolean)

    fun setReSearchWord(reSearchWord: String?)

    fun setTypoErr(typoErr: Pair<String, String>?)

    fun setTypoErrResearch(typoErrResearch: Boolean)

    fun setResearch(research: Boolean)

    fun setTargetType(type: Int)

    fun setFromLnb(fromLnb: Boolean)
}
