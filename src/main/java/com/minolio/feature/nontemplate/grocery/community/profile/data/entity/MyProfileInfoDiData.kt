/*
 * Initial profile payload: the profile summary, talk categories and two URLs, each nullable.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.entity

import java.util.ArrayList

data class MyProfileInfoDiData(
    val profile:MyProfileDiData?,
    val categories:ArrayList<TalkCategoryDiData>?,
    val dispTalkCreateUrl:String?,
    val homeUrl:String?
)
