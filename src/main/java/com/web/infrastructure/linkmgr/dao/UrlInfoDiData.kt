package com.web.infrastructure.linkmgr.dao

import androidx.annotation.Keep

/**
 * Web Link List data class.
 */
@Keep
data class UrlInfoDiData (
    val webUrlList: ArrayList<UrlInfoItemDiData>?
)
