/*
 * Loads a brand store header on the given coroutine scope and maps each emitted resource status to
 * the caller's success, loading or error callback. Request parameters come from the store info and
 * the bridge's display mall. Successful data is passed through a header processor that is created
 * once per loader. The shimmer is hidden after either a result or an error.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BrandStoreHeaderLoader2(
    private val repository: BrandStoreSubCategoryDataSource,
    private val scope: CoroutineScope,
    private val brandStoreInfo: BrandStoreInfo,
    itemProcess: ItemProcessor,
    logProvider: ReactingLogProvider,
    private val bridgeCallback: ScreenContext
) {
    private val headerProcess = BrandStoreHeaderProcessor4(logProvider, itemProcess)

    fun loadHeader(
        onSuccess: (headerVo: BrandStoreDiData?, headerUdt: Pair<MenuBarUiData, ArrayList<HolderInfo>>?) -> Unit,
        onLoading: (shimmerVisible: Boolean) -> Unit,
        onError: () -> Unit,
        brandStoreErrMsgHelper: DtlCodeHandler
    ) {
        scope.launch {
            // run returns the result of the repository call, so collect consumes the flow it
            // returns; the parameters object is passed in as this.
            RequestParams.create().run {
                put("aplTgtMediaCd", "20")
                put("siteNo", bridgeCallback.displayMall.siteNo)
                put("ctgId", brandStoreInfo.ctgId)
                repository.loadHeader(brandStoreInfo.storeId, bridgeCallback.displayMall, this)
            }.collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // The detail code check runs before onSuccess. Both the raw data and its
                        // processed form may be null when the response carries no data.
                        brandStoreErrMsgHelper.checkDtlCode(it.data)
                        onSuccess(it.data?.data, headerProcess.procHeader(it.data?.data))
                        onLoading(false)
                    }
                    // A LOADING emission shows the shimmer only when isLoading is true; false or
                    // null does nothing.
                    ResourceStatus.LOADING -> if (it.isLoading == true) onLoading(true)
                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }
}
