/*
 * Profile init reply: profile summary, talk categories and two URLs, all nullable.
 */
package com.minolio.feature.nontemplate.community.profile.data.entity

data class MyProfileInfoDiData(
    val profile: MyProfileDiData?,
    val categories: ArrayList<TalkCategoryDiData>?,
    val dispTalkCreateUrl: String?,
    val homeUrl: String?
)
