/*
 * Requests the stores that allow pickup for an item, sends the display mall's site number as the
 * view-site parameter, and passes the joined store names to onSuccess through
 * StorePickStoresCallback.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.unit.storepick.data.datastore.ReqStorePickStoreList
import unnamed.BaseApiRequest as RequestParams

/**
 * 매장픽업 가능매장 로드
 */
class StorePickStoreLoader {
    fun loadData(displayMall: DisplayMall,
                 siteNo: String,
                 itemId: String,
                 onSuccess: (String) -> Unit) {
        ReqStorePickStoreList(siteNo, itemId)
                .send(RequestParams.ViewSiteParam(displayMall.siteNo), null,
                        StorePickStoresCallback(onSuccess)
                )
    }
}
