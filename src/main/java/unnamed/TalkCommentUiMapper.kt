/*
 * Maps a talk comment entity to UI data, or returns null when the entity or its reply id is
 * missing. Nullable text fields become empty strings, Y flags become booleans, and a badge is
 * attached only when its text is present.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import kotlin.to

fun getTalkCommentUiData(data: TalkCommentItemDiData?): TalkCommentUiData? {
    if (data == null) return null
    val replyId = data.replyId
    // An empty reply id is rejected as well as null, since it becomes commentId.
    if (replyId.isNullOrEmpty()) return null

    val uiData = TalkCommentUiData(
        talkId = data.dispTalkId ?: "",
        commentId = replyId,
        writerId = data.regMbrLoginId ?: "",

        writtenDate = getDateString(data.replyDate),
        comment = data.replyContent ?: "",
        helpfulCount = data.likeCount ?: "",

        isMyTalkContent = data.myDispTalkYn.isTrueY(),
        isMyComment = data.myReplyYn.isTrueY(),
        isHelpfulSelected = data.myLikeYn.isTrueY()
    )

    val badge = data.badge
    // With no badge text, the result is returned with its badge left unset.
    if (badge == null || badge.text.isNullOrEmpty()) return uiData
    val text = badge.text ?: ""

    // The badge pairs its text with black text and outline colours. The fill comes from bgColor
    // through toColorIntSafe, which is given the primary colour resource.
    uiData.badge = text to LabelColorSet(
        textColor = Color.BLACK,
        outlineColor = Color.BLACK,
        fillColor = badge.bgColor.toColorIntSafe(getColor(R.color.ssgfood_primary))
    )

    return uiData
}
