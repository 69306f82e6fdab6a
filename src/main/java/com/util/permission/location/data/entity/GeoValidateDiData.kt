/*
 * Plain holder for an optional validity string and bubble text.
 */
package com.util.permission.location.data.entity

data class GeoValidateDiData(
    val isValid: String?,
    val bubbleTxt: String?
)
