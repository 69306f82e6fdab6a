package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of a talk banner's content link. Only its result code and message are read.
 */
class BannerContentResult : SsgTalkResult()
