/*
 * Maps a first page of Q&A list items into summary UI data, returning null when the mapper yields
 * nothing and counting a missing or non-numeric total as 0.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAListItem

const val MIN_QNA_COUNT = 5

fun getQnAPostSummaryUiData(
    totalCnt: String?,
    dataList: ArrayList<QnAListItem>?,
    reactingLogData: ReactingLogData
): QnaPostSummaryUiData? {
    val qnaPostData = QnaPostMapper.getQnAPostData(
        dataList = dataList,
        viewType = 0,
        reactingLogData = reactingLogData,
        isFirstPage = true
    )
    return qnaPostData?.let {
        QnaPostSummaryUiData(
            qnaList = it,
            totalCount = totalCnt?.toIntOrNull() ?: 0
        )
    }
}
