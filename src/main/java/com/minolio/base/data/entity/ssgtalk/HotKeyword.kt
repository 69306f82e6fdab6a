package com.minolio.base.data.entity.ssgtalk

/**
 * A hot keyword of the talk search: its words and its display order, a number sent as text.
 */
class HotKeyword {
    var srchwdNm: String? = null
    var dispOrdr: String? = null
}
