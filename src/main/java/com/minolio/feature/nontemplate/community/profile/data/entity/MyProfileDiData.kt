/*
 * Profile summary holding a login ID and two counts, all kept as nullable strings.
 */
package com.minolio.feature.nontemplate.community.profile.data.entity

data class MyProfileDiData(
    val countMyDispTalk: String?,
    val countMyLikeReceived: String?,
    val mbrLoginId: String?
)
