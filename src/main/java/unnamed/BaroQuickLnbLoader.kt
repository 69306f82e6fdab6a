/*
 * Requests data for a shop id and an inflow site number from the repository, and wraps the
 * returned resource flow so that each resource becomes a loading, success or error UI state.
 * loadBaroQuickLnb builds the request parameters and returns a BaroQuickLnbFlow. When that flow is
 * collected, it sends the repository flow through BaroQuickLnbFlowMapper. The mapper runs
 * quickLnbProcess on successful data and passes the header and holder list on to the downstream
 * collector. The mapping runs only while the returned flow is being collected.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@StabilityInferred(parameters = 1)
class BaroQuickLnbLoader(
    val repository: BaroQuickLnbApi,
    val bridgeCallback: ScreenContext,
    val quickLnbProcess: BaroQuickLnbMapper
) {
    class BaroQuickLnbFlow(
        private val flow: Flow<Resource<BaroQuickLnbDiData>>,
        private val loader: BaroQuickLnbLoader
    ) : Flow<DataState2<Pair2<BaroQuickLnbHeaderUiData, ArrayList<HolderInfo>>>> {
        /**
         * Each collect call wraps the given collector in a new mapper, so separate collectors
         * never share mapping state.
         */
        override suspend fun collect(collector: FlowCollector<DataState2<Pair2<BaroQuickLnbHeaderUiData, ArrayList<HolderInfo>>>>) {
            flow.collect(BaroQuickLnbFlowMapper(collector, loader))
        }

        // Maps each API resource state to the matching UI data state.
        class BaroQuickLnbFlowMapper(
            private val collector: FlowCollector<DataState2<Pair2<BaroQuickLnbHeaderUiData, ArrayList<HolderInfo>>>>,
            private val loader: BaroQuickLnbLoader
        ) : FlowCollector<Resource<BaroQuickLnbDiData>> {
            override suspend fun emit(value: Resource<BaroQuickLnbDiData>) {
                val dataState = when (value.status) {
                    ResourceStatus.LOADING -> DataState2.Loading(true)
                    ResourceStatus.SUCCESS -> {
                        // The processor gets value.data as it stands, and its result decides
                        // between success and error.
                        val procData = loader.quickLnbProcess.processBaroQuickLnb(value.data)

                        if (procData != null) {
                            DataState2.Success(Pair2(procData.first, procData.second))
                        } else {
                            // A null processing result is reported as an error, in the same way as
                            // a failed request.
                            DataState2.Error(UiStateException2())
                        }
                    }
                    ResourceStatus.ERROR -> {
                        DataState2.Error(UiStateException2())
                    }
                }
                // One UI state is emitted for every upstream resource, so repeated loading
                // resources give repeated Loading states.
                collector.emit(dataState)
            }
        }
    }

    suspend fun loadBaroQuickLnb(
        spcshopId: String?,
        inflowSiteNo: String?
    ): Flow<DataState2<Pair2<BaroQuickLnbHeaderUiData, ArrayList<HolderInfo>>>> {
        val baroQuickLnbFlow = repository.reqBaroQuickLnb(
            displayMall = bridgeCallback.displayMall,
            params = RequestParams2.create().apply {
                put("spcshopId", spcshopId)
                // When inflowSiteNo is null, the site number is taken from the screen's landing
                // URL instead; if the screen has no arguments, that URL is null.
                put("inflowSiteNo", inflowSiteNo ?: DomainConfig.getInstance().getDispSiteNoFromUrl(bridgeCallback.screen.arguments?.getLandingUrl()))
            }
        )
        return BaroQuickLnbFlow(
            flow = baroQuickLnbFlow,
            loader = this
        )
    }
}
