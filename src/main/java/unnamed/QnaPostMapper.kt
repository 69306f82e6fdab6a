package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAListItem

/**
 * Turns the Q&A posts of a response into question rows for the Q&A lists.
 */
object QnaPostMapper {

    /**
     * One row of [viewType] per post, each holding a [QnaPostUiData]. The answer is kept only
     * when the post has answer content, which is also what marks it answered. In total mode the
     * rows carry the item name, since the posts come from several items. The first row of the
     * first page has no divider above it. Null when there is no post.
     */
    @JvmStatic
    fun getQnAPostData(
        dataList: List<QnAListItem>?,
        viewType: Int,
        reactingLogData: ReactingLogData?,
        isInTotalMode: Boolean = false,
        isFirstPage: Boolean = true
    ): ArrayList<ListItemData>? {
        if (dataList.isNullOrEmpty()) return null

        val result = ArrayList<ListItemData>(dataList.size)
        dataList.forEachIndexed { index, item ->
            val isAnswered = !item.resCntt.isNullOrBlank()
            val post = QnaPostUiData(
                question = QnAQuestionUiData(
                    maskedMbrId = item.mbrLoginId,
                    postId = item.postngId,
                    dateWritten = item.wrtDt,
                    title = item.qsTitle,
                    body = item.qsCntt,
                    modifyUrl = item.modUrl
                ),
                answer = if (isAnswered) QnAAnswerUiData(dateWritten = item.resDt, body = item.resCntt) else null,
                isAnswered = isAnswered,
                isSecretQnA = item.postngCnttTypeCd == POSTNG_CNTT_TYPE_SECRET,
                // The modify/delete buttons are shown to the writer only.
                isEditable = "Y".equals(item.dispBtnYn, ignoreCase = true)
            ).apply {
                itemNm = if (isInTotalMode) item.itemNm else null
                isFirstItem = isFirstPage && index == 0
            }
            result.add(ItemFactory.create(viewType, post, reactingLogData))
        }
        return result
    }

    /** postngCnttTypeCd of a secret question. */
    private const val POSTNG_CNTT_TYPE_SECRET = "SECRET"
}
