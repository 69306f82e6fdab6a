package com.web.infrastructure.linkmgr.dao

import androidx.annotation.Keep

/**
 * One entry of the web URL list: a URL pattern and the link functions it lands on.
 * url is a regular expression matched against the landing URL; "{server_type}" in it stands for
 * any server prefix. actionType names the WebActionType the entry belongs to, PRE_ACTION when
 * absent. funNames are tried in order, each "Class.function" or just "function".
 */
@Keep
data class UrlInfoItemDiData(
    val title: String?,
    val url: String?,
    val actionType: String?,
    val funNames: List<String?>?,
    val samples: List<String?>?
)
