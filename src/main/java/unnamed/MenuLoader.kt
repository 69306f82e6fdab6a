/*
 * Loads menu data in the given scope on Dispatchers.Default: it picks a site number, builds
 * request parameters and collects the repository flow with a MenuFlowCollector. The collector, and
 * so every callback, runs in that launched coroutine rather than on the main thread. menuProcess
 * is public because the collector uses it to turn successful results into holders.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuLoader(
    private val repository: MenuRepository,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext,
    val menuProcess: BannerMenuBuilder
) {

    fun loadMenuData(
        tab: String?,
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
        forceSiteNo: String? = null
    ) {
        scope.launch(Dispatchers.Default) {
            // A non-null forceSiteNo overrides the site number of the currently displayed mall.
            val siteNo = forceSiteNo ?: bridgeCallback.displayMall.siteNo
            val params = RequestParams2.create()
            params.put("siteNo", siteNo)
            params.put("tab", tab)
            // The site number is passed both as an argument and inside params.
            repository.getMenuData(siteNo, params)
                .collect(MenuFlowCollector(onSuccess, this@MenuLoader, onLoading, onError))
        }
    }
}
