/*
 * Builds a theme-items request from the detail state and the current page, then maps each resource
 * the data source emits into a DataState2. A successful response becomes title holders plus item
 * holders, built along one of two branches chosen by cornrSetDivCd. The mapping runs on
 * Dispatchers.IO through flowOn.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PlanShopEndlessLoader2(
    val viewModelScope: CoroutineScope,
    private val repository: PlanShopDataSource,
    private val fragmentBridgeCallback: ScreenContext,
    private val logProvider: ReactingLogProvider
) {
    /**
     * Page number sent with each request and passed to the title and empty-holder builders; it
     * starts at 1, and resetPage sets it back to 1.
     */
    var page = 1

    fun resetPage() {
        page = 1
    }

    suspend fun loadEndlessDataInfo(state: PlanShopDetailState): kotlinx.coroutines.flow.Flow<DataState2<PlanShopItemsUiData>> {
        // Reads themeList at currentThemeIndex, so that index must be in range or this line
        // throws.
        val themeItem = state.themeList[state.currentThemeIndex]
        val endlessLoadParams = RequestParams2.create().apply {
            put("inflowSiteNo", state.planShopSiteNo)
            put("dispCmptId", state.dispCmptId)
            put("themeId", themeItem.themeId)
            // Page size is fixed at ten items per request.
            put("pageSize", "10")
            put("page", page.toString())
            put("cornrSetDivCd", themeItem.cornrSetDivCd)
        }

        return repository.reqPlanShopThemeItems(fragmentBridgeCallback.displayMall, endlessLoadParams)
            .map {
                when(it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Unwraps the nested payload as a nullable PlanShopItemInfo; a null
                        // payload yields an Error state.
                        val response = it.data?.data as PlanShopItemInfo?
                        if(response != null) {
                            val mainTitle: ArrayList<HolderInfo>?
                            val items = arrayListOf<HolderInfo>()
                            // When the response code is "40", procTripTitle supplies the title
                            // list and getPlanShopDetailHotelItemList fills items. Any other code
                            // wraps the procTitle result in a one-element list, or leaves the
                            // title null.
                            if(response.cornrSetDivCd == "40") {
                                mainTitle = procTripTitle(page, themeItem)

                                getPlanShopDetailHotelItemList(
                                    items,
                                    response.itemList,
                                    fragmentBridgeCallback,
                                    logProvider
                                )
                            } else {
                                mainTitle = procTitle(page, themeItem)?.let { title -> arrayListOf(title) }
                                items.addAll(response.procItems(fragmentBridgeCallback, logProvider))
                            }
                            // Empty-state holders are built every time but replace the item list
                            // only when no items were produced.
                            val itemEmpty = procItemEmpty(page)

                            DataState2.Success(PlanShopItemsUiData(
                                titleHolder = mainTitle,
                                itemHolderList = if(items.isEmpty()) itemEmpty else items,
                                planShopItemInfo = response,
                            ))
                        } else (DataState2.Error(FrontResultError(it.data)))
                    }
                    ResourceStatus.ERROR -> DataState2.Error(FrontResultError(it.data))
                    ResourceStatus.LOADING -> DataState2.Loading(false)
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
