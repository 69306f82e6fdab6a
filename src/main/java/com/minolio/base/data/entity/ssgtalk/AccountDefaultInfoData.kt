package com.minolio.base.data.entity.ssgtalk

import com.google.gson.annotations.SerializedName

/**
 * The user's own SSG Talk account: the profile shown to others and the push settings. The quiet
 * time runs from pushStartDate to pushEndDate, kept as the time text the server sends.
 */
class AccountDefaultInfoData {
    var nickName: String? = null
    var profileUrl: String? = null
    var bgUrl: String? = null
    var statusMessage: String? = null

    var pushed: Boolean = false
    @SerializedName("previewPush")
    var isPreviewPush: Boolean = false
    var sound: Boolean = false
    var vibration: Boolean = false
    var doNotDisturb: Boolean = false
    var pushStartDate: String? = null
    var pushEndDate: String? = null

    var termsAgreeTime: String? = null

    /**
     * True once the user has agreed to the talk terms, that is when an agreement time is set.
     */
    fun isExistTermsAgreeTime(): Boolean {
        return !termsAgreeTime.isNullOrEmpty()
    }
}
