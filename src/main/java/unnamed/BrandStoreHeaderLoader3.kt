/*
 * Loads a brand store header on the given coroutine scope and reports the outcome through
 * caller-supplied callbacks. It builds request params from fixed values, the store info and the
 * display mall, then collects the repository's flow of resources and maps each status to a
 * callback. On success the detail-code check runs first, then the processed header pair, which may
 * be null, goes to callSuccess before loading is cleared.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BrandStoreHeaderLoader3(
    private val repository: BrandStoreLoader, private val scope: CoroutineScope,
    private val brandStoreInfo: BrandStoreInfo,
    itemProcess: BrandStoreItemProcessor,
    logProvider: ReactingLogProvider,
    private val bridgeCallback: ScreenContext
) {
    /**
     * Built once per loader, so every loadHeader call shares the same processor.
     */
    private val headerProcessor = BrandStoreHeaderProcessor3(logProvider, itemProcess)

    fun loadHeader(
        callSuccess: (Pair<MenuBarUiData, ArrayList<HolderInfo>>?) -> Unit,
        callSetLoading: (Boolean) -> Unit,
        callFail: () -> Unit,
        brandStoreErrMsgHelper: DtlCodeHandler
    ) {
        scope.launch {
            val params = RequestParams.create()
            params.put("aplTgtMediaCd", "20")
            params.put("siteNo", bridgeCallback.getDisplayMall().siteNo)
            params.put("ctgId", brandStoreInfo.ctgId)
            // If the repository returns a null flow, nothing is collected and no callback fires,
            // not even callSetLoading(false).
            repository.loadHeader(brandStoreInfo.storeId, bridgeCallback.getDisplayMall(), params)?.collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(it.data)
                        callSuccess(headerProcessor.procHeader(it.data?.data))
                        callSetLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // A null or false isLoading leaves the loading state unchanged.
                        if (it.isLoading == true) {
                            callSetLoading(true)
                        }
                    }

                    ResourceStatus.ERROR -> {
                        // An error never reaches callSuccess; the loading flag is cleared after
                        // callFail.
                        callFail()
                        callSetLoading(false)
                    }
                }
            }
        }
    }
}
