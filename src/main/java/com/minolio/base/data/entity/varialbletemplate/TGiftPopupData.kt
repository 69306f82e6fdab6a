/*
 * Holds gift popup content, a required key and reacting depth values; logData is set separately
 * after construction.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.talmetec.reacting.dao.ReactingLogData as LogData
data class TGiftPopupData(
    val btnTitle: String? = "",
    val msgList: ArrayList<MsgList>,
    val linkUrl: String? = "",
    val key: String,
    val reactingDepth1: String? = "",
    val reactingDepth2: String? = ""
) {
    var logData: LogData? = null // 옵셔널
}
