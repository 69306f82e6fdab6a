/*
 * Carries the app name, download and detail links, and version fields of a beta lookup; any may be
 * null.
 */
package com.admin.feature.checker.data.datastore

import androidx.annotation.Keep

@Keep
data class BetaAppNoResult(
    val app_name: String?,
    val download_url: String?,
    val ssgbox_detail_url: String?,
    val app_version :String?,
    val build_app_version :String?,
    val build_disp_dts :String?,
)
