package com.minolio.base.data.entity.ssgtalk

/**
 * The hot keywords of a talk search reply.
 */
class HotKeywordList {
    var list: ArrayList<HotKeyword>? = null
}
