package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDDescInfo

/**
 * [PDDescInfo] -> [DetailUiData] of the detail info row (item number, model name, payment
 * limit and purchase confirmation text); null when there is no description info.
 */
fun getDetailUiData(descInfo: PDDescInfo?): DetailUiData? = descInfo?.let {
    DetailUiData(
        itemId = it.itemId,
        mdlNm = it.mdlNm,
        payMethodLimitStr = it.payMethodLimitStr,
        purchConfirmInfoTxt = it.purchConfirmInfoTxt
    )
}
