/*
 * Groups userNm, a list of SsgBabyInfoSummary entries and two more strings, all of them nullable.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyUserInfo(
    val userNm: String?,
    val summary: ArrayList<SsgBabyInfoSummary>?,
    val myBabyRegUrl : String?,
    val myBabyMngUrl : String?
)
