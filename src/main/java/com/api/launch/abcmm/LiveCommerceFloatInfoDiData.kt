/*
 * Immutable holder whose fields are nullable strings, except totalCnt, a non-null string
 * defaulting to "1".
 */
package com.api.launch.abcmm

data class LiveCommerceFloatInfoDiData(
  val alarmYn: String?,
  val brocEndDts: String?,
  val brocStrtDts: String?,
  val liveFloatImgUrl: String?,
  val livePageLinkUrl: String?,
  val liveLayerApiUrl: String?,
  val totalCnt: String = "1",
)
