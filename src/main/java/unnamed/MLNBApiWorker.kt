/*
 * Fetches menu data for one tab off the main thread: it builds parameters from the mall's site
 * number and tab id, asks the repository for a flow, and collects that flow with a
 * MenuDataCollector, which maps results through this worker's process.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MLNBApiWorker(
    val repository: MenuRepository,
    val process: MlnbTabMapper,
    val scope: CoroutineScope,
    val bridgeCallback: ScreenContext
) {

    fun loadMenuData(
        tabId: String,
        categoryId: String,
        onSuccess: (ArrayList<MlnbMenuTabData>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // The callbacks are invoked from this Default-dispatcher coroutine.
        scope.launch(Dispatchers.Default) {
            val siteNo = bridgeCallback.displayMall.siteNo
            repository.getMenuData(
                siteNo,
                RequestParams2.create().apply {
                    put("siteNo", bridgeCallback.displayMall.siteNo)
                    put("tab", tabId)
                },
            ).collect(
                MenuDataCollector(
                    onSuccess,
                    this@MLNBApiWorker,
                    tabId,
                    categoryId,
                    onLoading,
                    onError,
                )
            )
        }
    }
}
