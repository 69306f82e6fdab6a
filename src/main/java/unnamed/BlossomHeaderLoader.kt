/*
 * Builds request parameters from the brand store info and link URL, then collects the repository's
 * header flow inside the given scope and routes each emitted resource to the caller's callbacks by
 * status. A success first goes through the detail-code check and then through the header mapper
 * before it reaches onSuccess. Both success and error end with onLoading(false); loading emissions
 * can only switch loading on.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData

class BlossomHeaderLoader(
    val repository: FamilyHeaderRepository,
    val scope: CoroutineScope
) {
    val headerMapper = BrandStoreHeaderMapper()

    fun loadHeader(
        displayMall: DisplayMall,
        paramData : BrandStoreParamData?,
        brandStoreErrMsgHelper: DtlCodeHandler,
        onSuccess: (BlossomHeaderUiData?) -> Unit,
        onLoading: (Boolean?) -> Unit,
        onError: () -> Unit,
    ) {
        scope.launch {
            val params = RequestParams2.create()
            // A missing store info or store id sends an empty string, so both keys are always
            // present in the request.
            params.put("spcshopId", paramData?.brandStoreInfo?.storeId.orEmpty())
            params.put("mainUrl", paramData?.linkUrl.orEmpty())

            repository.loadHeader(
                displayMall, params
            ).collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        brandStoreErrMsgHelper.checkDtlCode(it.data)
                        // The mapper receives the inner data object, which can be null, so
                        // onSuccess may be called with null.
                        onSuccess(headerMapper.procHeader(it.data?.data))
                        onLoading(false)
                    }
                    ResourceStatus.LOADING -> {
                        // A LOADING emission whose isLoading is null or false triggers no callback
                        // at all.
                        it.isLoading?.let {
                            if (it == true) {
                                onLoading(true)
                            }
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
