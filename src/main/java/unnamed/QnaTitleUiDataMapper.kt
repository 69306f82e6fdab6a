package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData

/**
 * Title row of the product Q&A.
 * On the detail page the row shows the plain Q&A title; in the Q&A collection it shows the total
 * count header. The ask buttons take their URLs from the response.
 */
fun getQnaTitleUiData(data: QnAData?, isCollection: Boolean = false): QnATitleUiData =
    createQnaTitleUiData(data, isCollection, false)

private fun createQnaTitleUiData(data: QnAData?, isCollection: Boolean, isInTotalMode: Boolean): QnATitleUiData {
    val context = SsgApplication.context
    val title = if (isCollection) {
        String.format(
            context.getString(R.string.pd_qna_collection_header_total_cnt),
            StringUtils2.toCommaFormat(data?.totalCnt?.toIntOrNull()?.toString() ?: "0")
        )
    } else {
        context.getString(R.string.pd_qna_title)
    }
    return QnATitleUiData(
        title = title,
        totalCount = data?.totalCnt,
        isInTotalMode = isInTotalMode
    ).apply {
        qnaUrl = data?.qnaUrl
        emailQnaUrl = data?.emailQnaUrl
        venEarlyWorkDayTxt = data?.venEarlyWorkDayTxt
    }
}

object QnaTitleUiDataMapper {
    /**
     * Deal Q&A collection: position -1 is the representative item (total mode), which hides the
     * ask buttons; any other position is one component item of the deal.
     */
    fun getQnaTitleUiDataFromDeal(data: QnAData?, position: Int): QnATitleUiData =
        createQnaTitleUiData(data, true, position == -1)
}
