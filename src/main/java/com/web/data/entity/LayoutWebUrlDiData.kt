/*
 * Holds one optional style item per page area, from statusbar to refresh, plus an optional url;
 * any field may be null.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class LayoutWebUrlDiData (
    val statusbar: LayoutWebUrlItemDiData?,
    val header: LayoutWebUrlItemDiData?,
    val titlebar: LayoutWebUrlItemDiData?,
    val appbar: LayoutWebUrlItemDiData?,
    val body: LayoutWebUrlItemDiData?,
    val loading: LayoutWebUrlItemDiData?,
    val refresh: LayoutWebUrlItemDiData?,
    val url: String?,
)
