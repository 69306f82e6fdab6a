package com.minolio.feature.template.data.entity.unit.keyword

import java.util.ArrayList

// 역직렬화로 null이 들어올 수 있어 getter에서 빈 문자열로 대체
class CateList {
    //명칭
    var title = ""
        get() = field ?: ""
    //구분
    var type = ""
        get() = field ?: ""
    //구분값
    var value = ""
        get() = field ?: ""
    //날짜
    var dt = ""
        get() = field ?: ""
    /**
     * Unlike the string fields, this list has no getter fallback and may stay null.
     */
    var rltimeSrchwdBestList: ArrayList<RealTimeKeyword>? = null
}
