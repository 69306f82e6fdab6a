/*
 * Maps talk detail data to reaction UI data: a missing like count becomes empty text, and a
 * missing or non-numeric reply count becomes 0.
 */
package unnamed

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

fun getTalkReactionUiData(data: TalkDetailDiData): TalkReactionUiData {

    return TalkReactionUiData(
        helpfulCount = data.likeCount ?: "",
        commentCount = data.replyCount?.toIntOrNull() ?: 0,
        isHelpfulSelected = StringUtils2.isTrueY(data.myLikeYn)
    )
}
