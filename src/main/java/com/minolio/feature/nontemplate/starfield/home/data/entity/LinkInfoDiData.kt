/*
 * Groups three nullable link Strings; any of them may be absent.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class LinkInfoDiData(
    val strLink: String?,
    val floorLink: String?,
    val eventLink: String?
)
