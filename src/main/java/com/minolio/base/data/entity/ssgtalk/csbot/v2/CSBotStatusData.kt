/*
 * Holds the parts of a status block: a visibility flag, an image, text and a link button. Every
 * field is mutable and defaults to null.
 */
package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotImageData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData

data class CSBotStatusData(
    var visibility: String? = null,
    var image: CSBotImageData? = null,
    var text: String? = null,
    var linkButton: CSBotMenuListData? = null
)
