/*
 * Holds the nullable name, detail URL and version fields of a beta app lookup.
 */
package com.admin.checker.data.datastore

import androidx.annotation.Keep

@Keep
data class BetaAppNoResult(
    val app_name: String?,
    val ssgbox_detail_url: String?,
    val app_version: String?,
    val build_app_version: String?,
    val build_disp_dts: String?,
)
