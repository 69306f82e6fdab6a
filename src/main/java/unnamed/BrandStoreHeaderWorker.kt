/*
 * Loads a brand store header in a coroutine and reports it through callbacks. Request params come
 * from the optional store data, then each emission of the repository's resource flow becomes a
 * callback. Success runs the detail-code check, maps the payload with the store type (NORMAL when
 * missing), then hides loading. Error calls onError, then hides loading. A LOADING emission shows
 * the spinner only when isLoading is explicitly true.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BrandStoreHeaderWorker(private val repository: FamilyHeaderRepository, private val scope: CoroutineScope) {
    private val headerProcessor = BrandStoreHeaderProcessor2()

    fun loadHeader(
            displayMall: DisplayMall,
            paramData: BrandStoreParamData?,
            brandStoreErrMsgHelper: DtlCodeHandler,
            onSuccess: ParamFunction<BrandStoreSubViewHeaderUiData?, Unit>,
            onLoading: ParamFunction<Boolean, Unit>,
            onError: Producer<Unit>) {

        scope.launch {
            val params = RequestParams2.create()
            params.put("spcshopId", paramData?.brandStoreInfo?.storeId)
            // subUrl is sent only for a non-empty link, and a null paramData also skips it.
            if (!paramData?.linkUrl.isNullOrEmpty()) {
                params.put("subUrl", paramData?.linkUrl)
            }

            repository.loadHeader(displayMall, params).collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(it.data)
                        val uiData = headerProcessor.procHeader(it.data?.data, paramData?.brandStoreInfo?.storeType ?: BrandStoreDisplayPolicy.NORMAL)
                        onSuccess(uiData)
                        onLoading(false)
                    }
                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                    ResourceStatus.LOADING -> {
                        // A LOADING emission with isLoading false or null changes nothing, so it
                        // never hides the spinner.
                        if (it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }
}
