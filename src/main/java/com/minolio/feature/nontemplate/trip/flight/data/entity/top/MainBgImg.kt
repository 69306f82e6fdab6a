/*
 * City background image data; every field defaults to null, so MainBgImg() builds an empty
 * instance.
 */
package com.minolio.feature.nontemplate.trip.flight.data.entity.top

data class MainBgImg(
    val cityId: String? = null,
    val cityKrnNm: String? = null,
    val cityEngNm: String? = null,
    val imgFilePath: String? = null,
    var imgUrl: String? = null,
    val rplcTextNm: String? = null,
    val maiTitleNm1: String? = null,
    val maiTitleNm2: String? = null,
    val cityHomeUrl: String? = null
)
