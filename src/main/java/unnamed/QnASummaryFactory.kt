package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAListItem

const val MIN_QNA_COUNT = 5

fun getQnAPostSummaryUiData(
    totalCnt: String?,
    dataList: ArrayList<QnAListItem>?,
    reactingLogData: ReactingLogData
): QnaPostSummaryUiData? {
    val qnaPostData = getQnAPostData(
        dataList = dataList,
        maxDisplayCount = 0,
        reactingLogData = reactingLogData,
        isFromSummary = true
    )
    // Returns null whenever getQnAPostData yields no data.
    return qnaPostData?.let {
        QnaPostSummaryUiData(
            qnaPostData = it,
            totalCount = totalCnt?.toIntOrNull() ?: 0
        )
    }
}
