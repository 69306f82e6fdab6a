/*
 * Nested level under NoticeDiData: a mutable NoticeInfoDiData list plus siteNo, both null by
 * default.
 */
package com.api.launch.abcmm

data class NoticeGroupDiData(
  var noticeList    : ArrayList<NoticeInfoDiData>? = null,
  var siteNo        : String? = null
)
