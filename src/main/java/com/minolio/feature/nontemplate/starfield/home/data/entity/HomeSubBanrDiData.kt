/*
 * Holds one sub-banner's text, link, title and image fields, all as nullable Strings, including
 * the image width and height.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class HomeSubBanrDiData(
    val banrRplcTextNm: String?,
    val imgWidth: String?,
    val imgHeight: String?,
    val lnkdUrl: String?,
    val title: String?,
    val imgFileNm: String?,
)
