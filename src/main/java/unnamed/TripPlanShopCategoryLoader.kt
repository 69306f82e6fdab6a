/*
 * Loads trip plan-shop categories: loadCategory builds request params from the screen's display
 * mall, asks the repository for a Resource flow and wraps it in CategoryFlow. On collection,
 * CategoryFlow hands each Resource to a CategoryMapCollector, which maps it to a DataState and
 * passes it downstream. The mapping and the upstream repository flow run on the IO dispatcher
 * through flowOn. The nested classes reach back into the loader for its log provider, which
 * category processing needs.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import unnamed.DataState2 as DataState

class TripPlanShopCategoryLoader(
    private val repository: TripPlanShopDataSource,
    private val logProvider: ReactingLogProvider,
    private val bridgeCallback: ScreenContext
) {
    suspend fun loadCategory(): Flow<DataState<out TripPlanShopCategoryHolderInfoUiData>> {
        val params = RequestParams.create().apply {
            // The site number comes from the same display mall that is passed to the repository.
            put("inflowSiteNo", bridgeCallback.displayMall.siteNo)
        }
        val flow = repository.reqTripPlanShopCtgList(bridgeCallback.displayMall, params)
        return CategoryFlow(flow, this)
            .flowOn(Dispatchers.IO)
    }

    class CategoryFlow(
        private val flow: Flow<Resource<TripPlanshopCtgList>>,
        private val loader: TripPlanShopCategoryLoader
    ) : Flow<DataState<out TripPlanShopCategoryHolderInfoUiData>> {
        override suspend fun collect(collector: FlowCollector<DataState<out TripPlanShopCategoryHolderInfoUiData>>) {
            flow.collect(CategoryMapCollector(collector, loader))
        }

        class CategoryMapCollector<T>(
            private val collector: FlowCollector<DataState<out TripPlanShopCategoryHolderInfoUiData>>,
            private val loader: TripPlanShopCategoryLoader
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The unchecked cast relies on CategoryFlow forwarding only
                // Resource<TripPlanshopCtgList> values; any other type throws ClassCastException.
                value as Resource<TripPlanshopCtgList>
                val state = when (value.status) {
                    ResourceStatus.LOADING -> DataState.Loading(value.isLoading)
                    ResourceStatus.SUCCESS -> {
                        val body = value.data

                        if (body != null) {
                            DataState.Success(
                                TripPlanShopCategoryHolderInfoUiData(
                                    body,
                                    body.procCategory(loader.logProvider)
                                )
                            )
                        } else {
                            // A successful response without a body is reported as an error with no
                            // detail.
                            DataState.Error(null)
                        }
                    }

                    ResourceStatus.ERROR -> DataState.Error(null)
                }
                collector.emit(state)
            }
        }
    }
}
