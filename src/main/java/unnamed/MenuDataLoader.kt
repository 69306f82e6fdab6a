/*
 * Fetches category menu data off the main thread and reports success, loading and error states
 * through caller-supplied callbacks, passing successful data through MenuProcessor first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MenuDataLoader(
    private val repository: MenuRepository,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext,
    private val menuProcess: MenuProcessor
){

    fun loadMenuData(
        tab: String?,
        onSuccess: (CategoryMenuResult?) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
        forceSiteNo: String? = null
    ) {
        // The flow is collected in this coroutine, so every callback below runs on
        // Dispatchers.Default, not on the main thread.
        scope.launch(Dispatchers.Default) {
            // A non-null forceSiteNo overrides the mall's site number for both the path argument
            // and the request parameters.
            val siteNo = forceSiteNo ?: bridgeCallback.displayMall.siteNo
            repository.getMenuData(
                siteNo,
                RequestParams.create().apply {
                    put("siteNo", siteNo)
                    put("tab", tab)
                }
            ).collect { response ->
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        // The processed result is delivered before loading is turned off.
                        onSuccess(menuProcess.processMenu(response.data))
                        onLoading(false)
                    }

                    ResourceStatus.ERROR -> onError()

                    ResourceStatus.LOADING -> {
                        // A LOADING response whose isLoading is false or null is ignored.
                        if (response.isLoading == true) onLoading(true)
                    }
                }
            }
        }
    }
}
