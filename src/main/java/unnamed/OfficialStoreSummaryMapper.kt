package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.store.SellerBaseInfo

/**
 * One-to-one field copy with no conversion or defaults.
 */
fun getOfficialStoreSummaryUiData(data: SellerBaseInfo): OfficialStoreSummaryUiData {
    return OfficialStoreSummaryUiData(
        storeShpCdnDivType = data.spcshopDivCd,
        sellerName = data.selrhTitleNm,
        sellerTitle1 = data.selrhTitle1,
        sellerTitle2 = data.selrhTitle2,
        sellerBackgroundUrl = data.bakgrndImgUrl,
        sellerUrl = data.sellerUrl
    )
}
