/*
 * Holds four nullable map-related Strings, so callers must handle each one being null.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class MapInfoDiData(
    val directions: String?,
    val maplink: String?,
    val mapImg: String?,
    val addr: String?
)
