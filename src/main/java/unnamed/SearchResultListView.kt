/*
 * Declares what a presenter calls on the search result screen. Because it extends LoadingView, an
 * implementer must also provide that contract's methods. Overloads differ by parameter:
 * updateListView takes an optional load-more flag, and scrollToPosition takes either the research
 * flag or an explicit position.
 */
package unnamed

import com.minolio.feature.legacy.data.entity.ItemTagObject
import com.minolio.feature.search_old.data.entity.FilterNotiInfo
import com.minolio.feature.search_old.data.entity.SearchBannerList
import com.minolio.feature.search_old.data.entity.SearchGmPopInfo
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search.data.entity.CollectionData as CollectionItem

/**
 * The search result screen as its presenter drives it: the result list and progress bar, the top
 * keyword and banner area, the floating filter and LNB, collection layers, and the tracking sent
 * when a search ends.
 */
interface SearchResultListView : LoadingView {
    fun showProgressbar()

    fun hideProgressbar()

    fun updateListView()

    fun updateListView(loadmore: Boolean)

    /**
     * Here the implementation picks the target from the research flag; the overload below takes
     * the position itself.
     */
    fun scrollToPosition(reSearch: Boolean)

    fun scrollToPosition(position: Int)

    fun onSuccessSearchResult()

    fun initTopLayout(ssgOneKeyword: Boolean)

    fun goneTopLayout()

    fun setGnbQuery(query: String?)

    /**
     * reactDivCd is handed over together with the keywords, and the banner call below takes it the
     * same way.
     */
    fun setTopSearchKeyword(srchwdRlList: List<String>, reactDivCd: String)

    fun setTopSearchBanners(banrList: List<SearchBannerList>, imgKeywordYn: Boolean, reactDivCd: String)

    fun setRecommendKeywordView(recommendKeyword: KeywordTag?)

    fun setReplaceKeywordView(replaceKeyword: KeywordTag?)

    fun initFloatingFilter(itemTagObject: ItemTagObject)

    fun updateFloatingFilter(state: Boolean)

    fun updateFilterTutorial(filter: FilterNotiInfo?)

    fun updateLnbResetButton(isAllReset: Boolean)

    fun removeSearchLnbFragment()

    /**
     * Both arguments may be null, so an implementation has to handle a layer opened without data.
     */
    fun openCollectionLayer(tareaDtlCd: String?, data: BaseCollection<out CollectionItem>?)

    fun openSwipeCollectionLayer(item: ListItem, isGoods: Boolean)

    fun openEMorningPopupFragment(popuplist: List<SearchGmPopInfo>?)

    fun loadReturnUrl(url: String?)

    /**
     * Takes no arguments, so the tracking data must come from state the view already holds.
     */
    fun sendTrackingWithSearchData()

    fun sendTrackingWhenActivated(query: String?)

    fun setSearchFailTrackingData(query: String?)
}
