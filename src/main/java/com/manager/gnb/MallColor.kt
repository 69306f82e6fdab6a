/*
 * Holds five nullable color strings for the header, its search field and its icons.
 */
package com.manager.gnb

import androidx.annotation.Keep

@Keep
data class MallColor(
    val defaultColor: String?,
    val searchBackgroundColor: String?,
    val searchKeyInBackgroundColor: String?,
    val gnbIconColor: String?,
    val searchIconColor: String?
)
