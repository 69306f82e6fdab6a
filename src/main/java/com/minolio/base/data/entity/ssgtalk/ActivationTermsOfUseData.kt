package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of the talk activation terms-of-use query. Only its result code and message are read.
 */
class ActivationTermsOfUseData : SsgTalkResult()
