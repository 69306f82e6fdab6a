package com.minolio.base.data.entity.ssgtalk.csbot

import android.os.AsyncTask
import com.sendbird.android.BaseMessage

// CSBot 사용자 메시지 아이템
open class CSBotUserMessageItem(
    /** 사용자 ID */
    var userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) : CSBotItem(
    transState = transState,
    customType = customType,
    createdAt = createdAt,
    message = message,
    baseMessage = baseMessage
) {
    /** 프로필 URL */
    var profileUrl: String? = null

    /** Nickname */
    var nickname: String? = null

    /** 메시지 기타 정보 */
    var uiData: CSBotMessageUIData? = null

    /** 버튼 정보 */
    var buttonUIData: CSBotButtonUIData? = null

    /** 링크버튼 이벤트 listener */
    var onClickLinkButton: ((CSBotItem, CSBotMenuListData) -> Unit)? = null

    /** The running upload of a photo or video message; null for other messages. */
    var asyncTask: AsyncTask<Void, Long, Any?>? = null

    /** Bytes of the file uploaded so far, and its size. */
    var progressCnt: Long = 0L
    var upLoadMax: Long = 0L

    /** 메시지 버튼 이벤트 listener */
    var onClickMessageButton: ((CSBotUserMessageItem, CSBotMenuListData) -> Unit)? = null

    /** 도움말 버튼 존재 유무 */
    fun isHelpButtonsEmpty(): Boolean {
        // Also true when buttonUIData is null, because the safe call yields null. Missing button
        // data therefore reads as no help buttons.
        return buttonUIData?.helpButtonList.isNullOrEmpty()
    }

    /** 피드백 버튼 존재 유무 */
    fun isFeedbackButtonsEmpty(): Boolean {
        // A null buttonUIData counts as empty here too.
        return buttonUIData?.likeDislikeButtons.isNullOrEmpty()
    }

    /** 다이얼로그 버튼 존재 유무 */
    fun isDialogButtonsEmpty(): Boolean {
        // Like the other checks, a null buttonUIData returns true.
        return buttonUIData?.dialogButtonList.isNullOrEmpty()
    }
}
