package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of the talk seller recommendation: the recommended sellers, or null when the reply
 * carries none.
 */
class RecSellerResult : SsgTalkResult() {
    var data: Data? = null

    class Data {
        var list: ArrayList<RecSellerData>? = null
    }
}
