package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoContentsUnit

/**
 * Null fields become "", and moreIconNmText formats pd_recom_more_part with iconNm, or with ""
 * when it is null.
 */
fun getRecomContentSetUiData(data: AssoContentsUnit): RecomContentsSetUiData {
    return RecomContentsSetUiData(
        iconNm = data.iconNm ?: "",
        bakgrndImgUrl = data.bakgrndImgUrl ?: "",
        sellerUrl = data.sellerUrl ?: "",
        selrhTitleNm = data.selrhTitleNm ?: "",
        moreIconNmText = SsgApplication.getContext()
            .getString(StringResources.pd_recom_more_part, data.iconNm ?: "")
    )
}
