/*
 * Holds the device-token response: the version link, force-renew and push flags are public fields,
 * while the latest version and ad-push flag stay private.
 */
package com.api.launch.setup.data

import androidx.annotation.Keep

/**
 * [Response - 디바이스 토큰]
 */
@Keep
data class DeviceTokenDiData(
    /**
     * 버전링크URL1
     */
    @JvmField val aplVerLinkUrl1: String? = null,

    /**
     * 최신버전정보
     */
    private val aplVer: String? = null,

    /**
     * 강제갱신여부Y/N
     */
    @JvmField val forceRenewYn: String? = null,

    /**
     * 푸시수신여부Y/N
     */
    @JvmField val pushRcvYn: String? = null,

    /**
     * 광고푸시수신여부Y/N
     */
    private val advertPushRcvYn: String? = null
) {
    /**
     * 버전정보
     */
    var aplVerDesc: String? = null
        get() = field ?: ""
        /**
         * Reads back an empty string instead of null, and only this class can set it.
         */
        private set

    /**
     * Shows only the link, force-renew and push fields.
     */
    override fun toString(): String {
        return "DeviceToken [apl_ver_link_url1=$aplVerLinkUrl1, force_renew_yn=$forceRenewYn, push_rcv_yn=$pushRcvYn]"
    }
}
