package com.minolio.base.data.entity.ssgtalk

/**
 * Reply of the talk account token query: the member id of the logged-in member.
 */
class AccountTokenData {
    var mbrId: String? = null

    /** The member id as text; empty when the reply carries none. */
    val mbrIdText: String
        get() = mbrId ?: ""
}
