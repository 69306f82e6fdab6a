package unnamed

import android.graphics.Color
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import kotlin.to

/**
 * Returns null when data or its replyId is missing or empty. Other absent text fields become empty
 * strings.
 */
fun getTalkCommentUiData(data: TalkCommentItemDiData?): TalkCommentUiData? {
    if (data == null) return null
    val replyId = data.replyId
    if (replyId.isNullOrEmpty()) return null

    val uiData = TalkCommentUiData(
        dispTalkId = data.dispTalkId ?: "",
        replyId = replyId,
        userId = data.regMbrLoginId ?: "",

        date = UiHelpers.getDateString(data.replyDate),
        comment = data.replyContent ?: "",
        like = data.likeCount ?: "",

        hasOptions = data.myDispTalkYn.isTrueY(),
        hasEdit = data.myReplyYn.isTrueY(),
        isLike = data.myLikeYn.isTrueY()
    )

    val badge = data.badge
    // Without badge text the badge stays unset. With text, it uses black text and border.
    if (badge == null || badge.text.isNullOrEmpty()) return uiData
    val text = badge.text ?: ""

    uiData.badge = text to LabelColorSet(
        txtColor = Color.BLACK,
        bdrColor = Color.BLACK,
        bgColor = badge.bgColor.toColorIntSafe(getColor(R.color.ssgfood_primary))
    )

    return uiData
}
