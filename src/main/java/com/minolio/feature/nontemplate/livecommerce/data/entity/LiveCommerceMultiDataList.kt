/*
 * Wraps a nullable list of broadcast entries in one field.
 */
package com.minolio.feature.nontemplate.livecommerce.data.entity

import java.util.ArrayList

data class LiveCommerceMultiDataList(
    val liveInfoList: ArrayList<LiveCommerceMultiData>?
)
