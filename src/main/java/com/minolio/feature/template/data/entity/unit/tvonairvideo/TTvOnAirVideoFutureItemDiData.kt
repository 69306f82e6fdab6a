/*
 * Nullable on-air video fields: brocUrl, start and end time strings, and the image file name.
 */
package com.minolio.feature.template.data.entity.unit.tvonairvideo

data class TTvOnAirVideoFutureItemDiData(
    val brocUrl: String?,
    val brocStrtDts: String?,
    val brocEndDts: String?,
    val imgFileNm: String?,       // 방송 이미지 파일명
)
