/*
 * Fetches a brand store header in a coroutine and reports the outcome through callbacks. The
 * request parameters come from the optional param data. The repository's flow is then collected,
 * and each emitted resource is routed by its status to the success, loading or error callback.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BrandStoreHeaderLoader(
    private val repository: FamilyHeaderRepository,
    private val scope: CoroutineScope
) {

    private val headerProcessor = BrandStoreHeaderProcessor()

    fun loadHeader(
        displayMall: DisplayMall,
        paramData: BrandStoreParamData?,
        brandStoreErrMsgHelper: DtlCodeHandler,
        onSuccess: ParamFunction<BrandStoreViewHeaderUiData?, Unit>,
        onLoading: ParamFunction<Boolean, Unit>,
        onError: Producer<Unit>,
    ) {
        scope.launch {
            val params = RequestParams2.create()
            // A null paramData or missing store info puts null values for both keys.
            params.put("spcshopId", paramData?.brandStoreInfo?.storeId)
            params.put("mainUrl", paramData?.linkUrl)

            repository.loadHeader(displayMall, params).collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(it.data)
                        onSuccess(headerProcessor.procHeader(it.data?.data))
                        // Loading is cleared only after the processed header has been delivered.
                        onLoading(false)
                    }
                    ResourceStatus.LOADING -> {
                        if (it.isLoading == true) {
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
