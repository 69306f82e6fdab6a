package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

/**
 * Every field may be null; likeCount and the Yn flags are strings, so callers must parse them.
 */
data class TalkCommentItemDiData(
    val dispTalkId: String?, // 전시톡 ID
    val replyId: String?, // 댓글 ID
    val replyStatusTypeCode: String?, // 댓글상태유형코드
    val replyContent: String?, // 댓글 내용
    val likeCount: String?, // 좋아요
    val regMbrLoginId: String?, // 회원 아이디
    val replyDate: String?, // 덧글작성일
    val myLikeYn: String?, // 좋아요 여부
    val myReplyYn: String?, // 본인 작성 덧글 여부
    val myDispTalkYn: String?, // 본인 작성 전시톡 여부
    val badge: TalkBadgeDiData?
)
