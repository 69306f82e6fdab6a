package com.api.version.data

/**
 * @property aplVer version
 */
data class ApiVersion(
    @JvmField var aplVerLinkUrl1: String? = null,
    @JvmField var aplVer: String? = null,
    @JvmField var aplVerDesc: String = "",
    @JvmField var forceRenewYn: String? = null
)
