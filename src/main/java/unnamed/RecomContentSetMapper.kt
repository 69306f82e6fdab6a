package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoContentsUnit

/**
 * Null fields become "", and moreText formats pd_recom_more_part with iconNm, or with ""
 * when it is null.
 */
fun getRecomContentSetUiData(data: AssoContentsUnit): RecomContentsSetUiData {
    return RecomContentsSetUiData(
        typeNm = data.iconNm ?: "",
        imgUrl = data.bakgrndImgUrl ?: "",
        linkUrl = data.sellerUrl ?: "",
        title = data.selrhTitleNm ?: "",
        moreText = SsgApplication.getContext()
            .getString(StringResources.pd_recom_more_part, data.iconNm ?: "")
    )
}
