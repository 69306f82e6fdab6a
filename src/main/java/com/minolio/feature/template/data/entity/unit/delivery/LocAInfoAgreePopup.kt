/*
 * Holds nullable popup strings: two titles, cntt, link text and URL, and decline and agree button
 * labels.
 */
package com.minolio.feature.template.data.entity.unit.delivery

data class LocAInfoAgreePopup(
    val title1: String?,
    val title2: String?,
    val cntt: String?,
    val linkText: String?,
    val linkUrl: String?,
    val btnTextDecline: String?,
    val btnTextAgree: String?,

    )
