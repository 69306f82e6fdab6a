/*
 * One page of talk posts; pageSize and hasNext arrive as nullable text, not numbers or booleans.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.data.entity

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

import java.util.ArrayList

data class MyTalkListDiData(
    val result: ArrayList<TalkDetailDiData>?,
    val pageSize: String?,
    val hasNext: String?
)
