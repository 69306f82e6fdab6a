package unnamed

import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.data.entity.specialstore.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a brand store's header for a store view model in the view model's scope. The callbacks run
 * on the scope's dispatcher (the main thread for viewModelScope).
 */
class HeaderApiWorker(
    private val scope: CoroutineScope,
    private val repository: StoreRepository,
    private val bridgeCallback: BridgeCallback
) {

    /**
     * onLoading(true) before the request and onLoading(false) after it; then onSuccess with the
     * header and the store's current menu, or onError when nothing came back.
     */
    fun loadHeader(
        spcShopId: String,
        onSuccess: (BrandStoreData, MenuItem?) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        scope.launch {
            onLoading(true)
            val data = withContext(Dispatchers.IO) {
                repository.loadHeader(bridgeCallback.displayMall, spcShopId)
            }
            onLoading(false)
            if (data != null) {
                onSuccess(data, data.menuCurrent)
            } else {
                onError()
            }
        }
    }
}
