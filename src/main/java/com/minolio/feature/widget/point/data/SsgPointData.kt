/*
 * Holds the nullable card number and point count fields from the response.
 */
package com.minolio.feature.widget.point.data

import androidx.annotation.Keep

@Keep
data class SsgPointData(
    val sg_point_cardno: String?,
    val sg_point_count: String?,
)
