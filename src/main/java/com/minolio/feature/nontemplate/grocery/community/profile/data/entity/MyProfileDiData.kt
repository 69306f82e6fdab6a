/*
 * Profile summary counts and login id, all held as nullable text.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.entity

data class MyProfileDiData(
    val countMyDispTalk: String?,
    val countMyLikeReceived: String?,
    val mbrLoginId: String?
)
