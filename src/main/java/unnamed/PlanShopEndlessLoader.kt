/*
 * Loads pages of plan-shop lists for the selected category and turns each repository Resource into
 * a DataState2 for the screen. loadEndlessData builds request parameters from the page counter and
 * the current category, asks the repository for a flow, and wraps it in PlanShopFlow, whose
 * collector converts each value as it is collected. page is shared mutable state read when the
 * request is built; resetPage puts it back to 1, and this class never advances it.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class PlanShopEndlessLoader(
    private val repository: TripPlanShopDataSource,
    logProvider: ReactingLogProvider,
    val bridgeCallback: ScreenContext
) {

    /**
     * Read once per loadEndlessData call, so a change made afterwards does not alter a request
     * already built.
     */
    var page = 1
    fun resetPage() {
        page = 1
    }

    /**
     * Maps lazily: nothing runs until collect is called, and each upstream value is converted and
     * forwarded in the order it arrives.
     */
    private class PlanShopFlow(
        private val flow: Flow<Resource<TripPlanShopList>>,
        private val loader: PlanShopEndlessLoader
    ) : Flow<DataState2<TripPlanShopEndlessHolderInfoUiData>> {

        private inner class PlanShopMapCollector(
            private val collector: FlowCollector<DataState2<TripPlanShopEndlessHolderInfoUiData>>
        ) : FlowCollector<Resource<TripPlanShopList>> {
            override suspend fun emit(value: Resource<TripPlanShopList>) {
                val dataStates = when (value.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = value.data
                        // A SUCCESS without data is reported as an error, not as an empty success.
                        if (data != null) {
                            DataState2.Success(
                                    TripPlanShopEndlessHolderInfoUiData(
                                            data,
                                            data.procPlanShopList(loader.bridgeCallback)
                                    )
                            )
                        } else {
                            DataState2.Error(null)
                        }
                    }
                    ResourceStatus.ERROR -> DataState2.Error(null)
                    // Any data carried by a loading Resource is dropped.
                    ResourceStatus.LOADING -> DataState2.Loading(false)
                }

                collector.emit(dataStates)
            }
        }

        override suspend fun collect(collector: FlowCollector<DataState2<TripPlanShopEndlessHolderInfoUiData>>) {
            flow.collect(PlanShopMapCollector(collector))
        }
    }

    suspend fun loadEndlessData(state: CategoryListState): Flow<DataState2<TripPlanShopEndlessHolderInfoUiData>> {
        // Throws before any request if currentCtgIndex is out of range or the entry is not a
        // DisplayCategoryItemDiData, for example index 2 in a two-item list.
        val categoryData = state.categoryList[state.currentCtgIndex] as DisplayCategoryItemDiData
        val params = RequestParams2.create()
        params.put("dispCtgId", categoryData.dispCtgId)
        params.put("pageNo", page.toString())
        params.put("pageSize", "10")
        params.put("includeItem", true)
        params.put("inflowSiteNo", bridgeCallback.displayMall.siteNo)

        // flowOn moves the repository flow and the mapping in PlanShopFlow onto Dispatchers.IO,
        // while the downstream collector keeps its own context.
        return PlanShopFlow(repository.reqTripPlanShopList(bridgeCallback.displayMall, params), this)
            .flowOn(Dispatchers.IO)
    }
}
