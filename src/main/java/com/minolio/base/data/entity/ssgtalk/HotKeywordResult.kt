package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of the talk search hot keywords, or null data when the reply carries none.
 */
class HotKeywordResult : SsgTalkResult() {
    var data: HotKeywordList? = null
}
