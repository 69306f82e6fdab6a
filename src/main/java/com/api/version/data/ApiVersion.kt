package com.api.version.data

/**
 * @property aplVer version
 */
data class ApiVersion(
    var aplVerLinkUrl1: String? = null,
    var aplVer: String? = null,
    var aplVerDesc: String = "",
    var forceRenewYn: String? = null
)
