package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Loads the trip popular main. Without a tab id the server picks the default tab; with one, the
 * content of that tab is loaded.
 */
class TripPopularMainWorker(
    private val repository: TripRepository,
    private val fragmentBridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider
) {
    private val uiMapper = TripPopularUiMapper(fragmentBridgeCallback, reactingLogProvider)

    /**
     * Each upstream Resource becomes one DataState2; a success without data is an Error.
     */
    suspend fun loadMain(tabId: String? = null): Flow<DataState2<ArrayList<HolderInfo>>> {
        val params = RequestParams2.create().apply {
            put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
            if (tabId.isValid()) {
                put("tabId", tabId)
            }
            put("itemImgSize", ImageUrls.itemImageWidth)
        }
        return repository.reqTripPopularMain(fragmentBridgeCallback.displayMall, params).map { resource ->
            val dataState: DataState2<ArrayList<HolderInfo>> = when (resource.status) {
                ResourceStatus.SUCCESS -> resource.data?.let {
                    DataState2.Success(uiMapper.procPopularMainDiData(it, tabId))
                } ?: DataState2.Error(UiStateException2())
                ResourceStatus.LOADING -> DataState2.Loading(resource.isLoading)
                ResourceStatus.ERROR -> DataState2.Error(UiStateException2())
            }
            dataState
        }
    }
}
