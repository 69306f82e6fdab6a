/*
 * Requests the popular trip main data for the current display mall and maps each repository state
 * to a UI state. Loading passes through unchanged. A success that carries data becomes the holder
 * list built for the tab, and an error or a success without data becomes a generic error.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TripPopularMainApiWorker(
    private val repository: TripRepository,
    private val fragmentBridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider

) {

    private val processor = TripPopularUiMapper(fragmentBridgeCallback, reactingLogProvider)


    suspend fun loadMain(tabId: String? = ""): Flow<DataState2<ArrayList<HolderInfo>>> {

        return repository.reqTripPopularMain(

            fragmentBridgeCallback.displayMall,
            RequestParams2.create().apply {
                put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
                // tabId defaults to an empty string, so it is only sent when StringUtils2.isValid
                // accepts it.
                if (StringUtils2.isValid(tabId)) {
                    put("tabId", tabId)
                }
                put("itemImgSize", ImageUrls.itemImageWidth)
            }

        ).map { dataState ->

            when (dataState.status) {

                ResourceStatus.LOADING -> DataState2.Loading(dataState.isLoading)

                ResourceStatus.SUCCESS -> {

                    val success = dataState.data

                    // A success with no data is treated as an error, so the screen never gets an
                    // empty success.
                    if (success != null) {
                        DataState2.Success(processor.procPopularMainDiData( success, tabId))
                    }else {
                        DataState2.Error(UiStateException2())
                    }
                }

                ResourceStatus.ERROR -> {
                    DataState2.Error(UiStateException2())
                }
            }


        }

    }

}
