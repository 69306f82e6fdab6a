/*
 * Carries a message's receive time, with the profile, nickname, bubble background and width
 * assigned later.
 */
package com.minolio.base.data.entity.ssgtalk.csbot

import android.graphics.drawable.Drawable

import androidx.annotation.Px

data class CSBotMessageUIData(
    var receiveTime: String?
) {
    var profileUrl: String? = null
    var nickNm: String? = null
    var bubbleBg: Drawable? = null

    /**
     * Width in pixels, zero until assigned.
     */
    @Px
    var bubbleMaxWidth: Int = 0
}
