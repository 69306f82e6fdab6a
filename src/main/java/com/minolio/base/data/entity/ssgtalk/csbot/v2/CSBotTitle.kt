/*
 * Title data that feeds its private description and text into TalkHtmlTitleText through overridden
 * getters. It also carries a colour flag, a profile and a link button, and only linkButton is
 * non-null.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.TalkHtmlTitleText
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData

open class CSBotTitle(
    val colorYn: String?,
    val profile: CSBotProfileData?,
    val linkButton: CSBotMenuListData,
    private val description: String?,
    private val text: String?
) :
    TalkHtmlTitleText() {
    override fun getDescription(): String? {
        return description
    }

    override fun getText(): String? {
        return text
    }
}
