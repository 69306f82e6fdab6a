package unnamed

import com.minolio.base.data.entity.PromotionUnit

/**
 * Event (promotion) card of the recommendation carousel. The two main title lines are joined with
 * a space, falling back to the promotion name when both are empty; null strings become empty. The
 * end date is shown as the server sends it. The caller fills subTitle.
 */
fun getRecomEventUiData(data: PromotionUnit): RecomEventUiData {
    val title = listOf(data.maiTitleNm1, data.maiTitleNm2)
        .filterNot { it.isNullOrBlank() }
        .joinToString(" ")
        .ifEmpty { data.promNm.orEmpty() }
    return RecomEventUiData(
        data.imgFileNm.orEmpty(),
        title,
        data.promEnfcEndDts.orEmpty(),
        data.lnkdUrl.orEmpty()
    )
}
