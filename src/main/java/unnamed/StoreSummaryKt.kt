/*
 * Maps a SellerBaseInfo to StoreSummaryUiData, with a title made of the seller name and a
 * localized store word.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.store.SellerBaseInfo

fun getStoreSummaryUiData(data: SellerBaseInfo) = StoreSummaryUiData(
    title = String.format("%s %s", data.selrhTitleNm, SsgApplication.getContext().resources.getString(R.string.pd_store)),
    linkUrl = data.sellerUrl
).also { uiData ->
    uiData.storeImgUrl = data.repImgUrl
    uiData.salesInfo = data.selrhSalesRank?.rank
    uiData.likeInfo = data.clipInfo
    // Visit info and its URL are set only when bestSeller has a non-empty title; otherwise they
    // keep their defaults.
    data.bestSeller?.takeIf { !it.title.isNullOrEmpty() }?.apply {
        uiData.visitInfo = this.title
        uiData.visitInfoUrl = this.popUrl
    }
    uiData.sellerGrdInfo = data.sellerGrdInfo
}
