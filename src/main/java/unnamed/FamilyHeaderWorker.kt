/*
 * Loads a brand store header for one store and reports it through callbacks. The request runs in
 * the given scope, and each Resource status from the repository is mapped to onSuccess, onLoading
 * or onError. On success the response body is first passed to the detail-code handler.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FamilyHeaderWorker(
    private val repository: FamilyHeaderRepository,
    private val scope: CoroutineScope,
) {
    private val headerProcessor = BrandStoreHeaderProcessor5()

    fun loadHeader(
        displayMall: DisplayMall,
        storeId: String?,
        brandStoreErrMsgHelper: DtlCodeHandler,
        onSuccess: (BrandStoreMenuHeaderUiData?, BrandStoreMenuItemDiData?) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        // Collection lives in the caller's scope, so cancelling that scope ends it and stops all
        // callbacks.
        scope.launch {
            val param = RequestParams2.create().apply {
                put("dispSiteNo", "6005")
                put("spcshopId", storeId)
            }
            repository.loadHeader(displayMall, param).collect { response ->
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(response.data)
                        onSuccess(
                            headerProcessor.procHeader(response.data?.data),
                            response.data?.data?.menuCurrent
                        )
                        // Loading is cleared only after onSuccess, so the data reaches the UI
                        // before the indicator hides.
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // A LOADING status with isLoading false or null changes nothing.
                        if (response.isLoading == true) {
                            onLoading(true)
                        }
                    }

                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }
}
