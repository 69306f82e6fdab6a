/*
 * One page of talk-list results, where pageSize and hasNext are nullable strings rather than
 * numbers or flags.
 */
package com.minolio.feature.nontemplate.community.profile.data.entity

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

data class MyTalkListDiData(
    val result: ArrayList<TalkDetailDiData>?,
    val pageSize: String?,
    val hasNext: String?
)
