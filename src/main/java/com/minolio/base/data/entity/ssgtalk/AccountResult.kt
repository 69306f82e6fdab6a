package com.minolio.base.data.entity.ssgtalk

import com.api.abcmm.result.SsgTalkResult

/**
 * Reply of the talk account query and update: the account, or null when the reply carries none.
 */
class AccountResult : SsgTalkResult() {
    var data: AccountDefaultInfoData? = null
}
