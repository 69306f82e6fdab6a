/*
 * Maps a seller's base info entity, field by field, into the official store summary UI model
 * without changing any value.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.store.SellerBaseInfo

fun getOfficialStoreSummaryUiData(data: SellerBaseInfo): OfficialStoreSummaryUiData {
    return OfficialStoreSummaryUiData(
        storeCode = data.spcshopDivCd,
        storeName = data.selrhTitleNm,
        title1 = data.selrhTitle1,
        title2 = data.selrhTitle2,
        bgImgUrl = data.bakgrndImgUrl,
        linkUrl = data.sellerUrl
    )
}
