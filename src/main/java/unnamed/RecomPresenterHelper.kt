/*
 * Fills two presenter sections with associated recommendation items. requestAssoAPI resets both
 * sections, then sends one request per URL entry. The last endless entry fills endlessSection, and
 * every other entry goes into nonEndlessSection, merged by its position in the list. Requests run
 * on Dispatchers.Default and collect the repository flow; results are mapped there and applied on
 * the main thread. The endless response's endlessUrl is stored so that moreData can load the next
 * page. In full-case-test mode, fixed collection keys replace the given paths.
 */
package unnamed

import android.text.TextUtils
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoItemUrlData
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDPresenter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 연관 추천 상품 섹션을 요청해 채운다
 * */
internal class RecomPresenterHelper<SECTION : Enum<*>>(
    private val viewModelScope: CoroutineScope,
    private val parentPresenter: AbstractPDPresenter<SECTION, *>,
    private val nonEndlessSection: SECTION,
    private val endlessSection: SECTION,
    private val compositeViewType: CompositeViewType,
    private val isFullCaseTest: Boolean = false
) {

    private val recomItemRepository = getRecomItemRepository(isFullCaseTest)

    /**
     * Keyed by each ranked entry's index in urlList. Every response replaces its key's list, and
     * the whole section is rebuilt from all stored lists.
     */
    private val itemsByRanking: ConcurrentHashMap<Int, ArrayList<ListItemData>> = ConcurrentHashMap()
    /**
     * Set only by parseUrl after an endless response. While pendingUrl is null, moreData does
     * nothing.
     */
    private var pendingUrl: String? = null
    private var pendingParams: RequestParams2? = null

    fun moreData() {
        pendingUrl?.let {
            requestEndless(it, pendingParams)
        }
    }

    fun requestAssoAPI(urlList: ArrayList<AssoItemUrlData>) {
        parentPresenter.model.clearItems(nonEndlessSection)
        parentPresenter.model.clearItems(endlessSection)
        itemsByRanking.clear()

        // Only this index is requested as endless. With endless entries at indices 0 and 2 of
        // three, entries 0 and 1 are ranked and entry 2 is endless.
        val endlessPosition = findEndlessIndex(urlList)

        parentPresenter.model.resetSectionItem(
            nonEndlessSection,
            ListItemData(compositeViewType.topDivider, null)
        )

        for(i in urlList.indices) {
            val data = urlList[i]
            val pairData = getPathNParameters(data.url)

            val url = pairData.first
            val params = pairData.second
            // A skipped entry never gets an itemsByRanking key.
            if (url == null || url.isBlank()) continue

            if (i == endlessPosition) requestEndless(url, params)
            else requestRanked(url, i, params!!)
        }
    }

    // 마지막 endless 항목의 위치, 없으면 -1
    private fun findEndlessIndex(urlList: ArrayList<AssoItemUrlData>): Int {
        var result = -1
        // Scanning backwards makes the last endless entry win.
        for (index in urlList.size - 1 downTo 0) {
            if (urlList[index].isEndless()) {
                result = index
                break
            }
        }
        return result
    }

    private fun requestRanked(path: String, ranking: Int, params: RequestParams2) {
        // Test mode ignores path, ranking and params.
        if (isFullCaseTest) {
            requestFullCaseTest()
            return
        }

        if (TextUtils.isEmpty(path)) return
        requestAssoItems(path, params, false, {
           RecomItemMapper.getRecomData(it, compositeViewType,
                parentPresenter.onFragmentBridgeCallback, parentPresenter.state)
        }, {
            updateRankedItems(ranking, it)
        })
    }

    private fun requestEndless(path: String, params: RequestParams2?) {
        if (isFullCaseTest) {
            requestFullCaseTest(true)
            return
        }

        if (TextUtils.isEmpty(path)) return

        // The mapping lambda fills this before updateUI runs for the same emission, so parseUrl
        // reads the URL from that response.
        var endlessUrl: String? = ""
        requestAssoItems(path, params, true, {
            endlessUrl = it?.endlessUrl
            // The current number of endlessSection items, or 0, is passed as an extra argument.
            RecomItemMapper.getRecomData(it, compositeViewType,
                parentPresenter.onFragmentBridgeCallback, parentPresenter.state,
                parentPresenter.model.getItems(endlessSection)?.size ?: 0
            )
        }, {
            // Storing the next page before appending lets the following moreData call request it.
            parseUrl(endlessUrl)
            parentPresenter.model.putItems(endlessSection, it)
            (parentPresenter.view as ProductDetailView5).notifyDataSetChanged()
        })
    }

    /**
     * 전체 케이스 테스트 시 추천 아이템을 일반 섹션에 채운다
     * */
    private fun requestFullCaseTest(endless: Boolean = false) {

        viewModelScope.launch(Dispatchers.Default) {
            val mall = parentPresenter.displayMall
            val url = if(endless) CollectionType.RecommendItemEndless.key else CollectionType.RecommendItem.key

            val params = RequestParams2.create()

            val flow = recomItemRepository.requestRecomItem(
                displayMall = mall,
                goodsCode = url,
                params = params,
                isReqUnitInfo = false
            )

            flow?.collect {
                var resultList: java.util.ArrayList<ListItemData>? =
                    RecomItemMapper.getRecomData(
                        assoData = it.data,
                        viewTypeData = compositeViewType,
                        bridgeCallback = parentPresenter.onFragmentBridgeCallback,
                        pdState = parentPresenter.state
                    )
                resultList?.run {
                    // An empty result counts as no result, so nothing is put and no redraw
                    // happens.
                    resultList = if (isEmpty()) null else resultList
                    resultList?.let { data ->
                        parentPresenter.model.putItems(nonEndlessSection, data)
                        MainDispatch.withContextMain {
                            (parentPresenter.view as ProductDetailView5).notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun updateRankedItems(ranking: Int, dataList: ArrayList<ListItemData>) {
        itemsByRanking.put(ranking, dataList)
        // Resetting to the divider and then putting every stored list keeps earlier responses from
        // being added twice.
        parentPresenter.model.resetSectionItem(
            nonEndlessSection,
            ListItemData(compositeViewType.topDivider, null)
        )
        parentPresenter.model.
        putItems(nonEndlessSection, mergeItemLists(itemsByRanking.values.toTypedArray()))
        (parentPresenter.view as ProductDetailView5).notifyDataSetChanged()
    }

    private fun parseUrl(url: String?) {
        val pair = getPathNParameters(url)
        pendingUrl = pair.first
        pendingParams = pair.second
    }

    /**
     * Concatenates every ArrayList element in array order and skips any other element.
     */
    fun mergeItemLists(dataList: Array<Any>): ArrayList<ListItemData> {
        val items = ArrayList<ListItemData>()
        dataList.forEach {
            if (it is ArrayList<*>) items.addAll(it as ArrayList<ListItemData>)
        }
        return items
    }

    private fun requestAssoItems(path: String, params: RequestParams2?,
                 endless: Boolean, setupAdapterData: (AssoData?) -> ArrayList<ListItemData>?,
                 updateUI: (ArrayList<ListItemData>) -> Unit
    ) {
        // With null params, no request is sent and no UI update follows.
        params ?: return

        viewModelScope.launch(Dispatchers.Default) {
            val mall = parentPresenter.displayMall
            val flow = recomItemRepository.requestRecomItem(
                mall,
                path,
                params,
                endless
            )

            flow?.collect {
                // A null mapping result skips the main-thread update for that emission.
                val dataList = setupAdapterData(it.data)
                if (dataList != null) {
                    MainDispatch.withContextMain {
                        updateUI(dataList)
                    }
                }
            }
        }
    }
}
