/*
 * Turns a store-list response into one line of store names and passes it to onSuccess.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.unit.storepick.data.datastore.ReqStorePickStoreList
import com.minolio.feature.product.unit.storepick.data.entity.StorePickStore
import com.minolio.base.data.datastore.ApiRequest

class StorePickStoresCallback(private val onSuccess: (String) -> Unit) : ApiRequest.RequestCallback<ReqStorePickStoreList, GetFrontCommonData<StorePickStore>>() {
    override fun onResultSuccess(bCacheData: Boolean, request: ReqStorePickStoreList, response: GetFrontCommonData<StorePickStore>?) {
        val sb = StringBuilder()
        // A null response, a null list or an empty list leaves the builder empty, so onSuccess
        // still runs, with an empty string.
        response?.data?.salestrList?.let { stores ->
            if (stores.isEmpty()) {
                return@let
            }
            // Null stores and blank names are skipped, so names "A", null and "B" give "A / B".
            stores.forEach {
                // " / " goes only between shown names.
                if (it?.salestrNm.isNullOrEmpty().not()) {
                    sb.append(if (sb.isNotEmpty()) " / " else "")
                    sb.append("${it?.salestrNm}")
                }
            }
        }
        onSuccess(sb.toString())
    }
}
