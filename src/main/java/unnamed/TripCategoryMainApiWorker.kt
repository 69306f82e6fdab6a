/*
 * Turns the trip main API response into a flow of UI results. The returned flow starts collecting
 * the repository flow only when the caller collects it. Each SUCCESS payload is turned into a
 * holder list by TripUnitMapper.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripCategoryMainApiWorker(private val repository: TripApi, private val fragmentBridgeCallback: ScreenContext, private val isScreenTypePackage: Boolean, reactingLogProvider: ReactingLogProvider) {
    /**
     * Gets the same screen context and package flag as this worker, so the mapping matches the
     * endpoint chosen below.
     */
    val categoryProcessor = TripUnitMapper(fragmentBridgeCallback, isScreenTypePackage, reactingLogProvider)

    suspend fun loadMain(): Flow<FlowResult<ArrayList<HolderInfo>>> {
        // Both endpoints receive the same parameters: the mall's site number and the item image
        // width.
        val params = RequestParams2.create().apply {
            put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
            put("itemImgSize", ImageUrls.itemImageWidth)
        }

        // Package screens request the package main, all other screens the activity main
        val tripMainFlow = if (!isScreenTypePackage) repository.reqTripActivityMain(fragmentBridgeCallback.displayMall, params) else repository.reqTripPackageMain(fragmentBridgeCallback.displayMall, params)

        // Each upstream Resource yields exactly one FlowResult. Nothing is filtered or merged.
        return object : Flow<FlowResult<ArrayList<HolderInfo>>> {
            override suspend fun collect(collector: FlowCollector<FlowResult<ArrayList<HolderInfo>>>) {
                // If the repository returns no flow, collecting completes without emitting
                // anything.
                tripMainFlow?.collect(object : FlowCollector<Resource<*>> {
                    override suspend fun emit(value: Resource<*>) {
                        val result = when (value.status) {
                            ResourceStatus.SUCCESS -> {
                                val data = value.data as TripDataListDiData?
                                if (data != null) {
                                    FlowResult.Success(categoryProcessor.procCategoryMainDiData(data))
                                } else {
                                    FlowResult.Failure(UiStateException2())
                                }
                            }
                            ResourceStatus.LOADING -> FlowResult.Loading(value.isLoading)
                            ResourceStatus.ERROR -> FlowResult.Failure(UiStateException2())
                        }
                        // Emitting downstream inside the upstream collector means a slow consumer
                        // suspends the repository flow.
                        collector.emit(result)
                    }
                })
            }
        }
    }

}
