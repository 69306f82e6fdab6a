package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of the talk banner query: the banner, or null when the reply carries none.
 */
class BannerResult : SsgTalkResult() {
    var data: Banner? = null
}
