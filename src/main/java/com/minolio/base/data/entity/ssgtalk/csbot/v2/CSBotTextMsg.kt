/*
 * Supplies TalkHtmlTitleText's getText from a mutable field. The constructor accepts null, but
 * setText takes only non-null strings.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.TalkHtmlTitleText

open class CSBotTextMsg(private var text: String?) : TalkHtmlTitleText() {
    override fun getText(): String? {
        return text
    }

    fun setText(string: String) {
        text = string
    }
}
