package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.unit.storepick.data.datastore.ReqStorePickStoreList
import com.minolio.feature.product.unit.storepick.data.entity.StorePickStore
import com.minolio.base.data.datastore.ApiRequest

class StorePickStoresCallback(private val onSuccess: (String) -> Unit) : ApiRequest.RequestCallback<ReqStorePickStoreList, GetFrontCommonData<StorePickStore>>() {
    override fun onResultSuccess(bCacheData: Boolean, request: ReqStorePickStoreList, response: GetFrontCommonData<StorePickStore>?) {
        val sb = StringBuilder()
        var i = 0
        response?.data?.salestrList?.let { stores ->
            if (stores.isEmpty()) {
                return@let
            }
            stores.forEach {
                // pos counts every entry, including skipped ones, so " / " follows each name
                // except the last entry's.
                val pos = i++
                if (it?.salestrNm.isNullOrEmpty().not()) {
                    sb.append("${it?.salestrNm}")
                    sb.append(if (pos < stores.size - 1) " / " else "")
                }
            }
        }
        // Always called; a null response or empty list gives an empty string.
        onSuccess(sb.toString())
    }
}
