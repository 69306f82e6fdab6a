/*
 * Top of the notice nesting: a mutable NoticeGroupDiData list plus lnkdUrl, both null by default.
 */
package com.api.launch.abcmm

data class NoticeDiData(
  var noticeGroupList  : ArrayList<NoticeGroupDiData>? = null,
  var lnkdUrl : String? = null
)
