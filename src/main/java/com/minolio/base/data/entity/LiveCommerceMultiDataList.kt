/*
 * Holds a mutable list of live broadcast entries, each one a LiveCommerceMultiData.
 */
package com.minolio.base.data.entity

data class LiveCommerceMultiDataList(
    val liveInfoList: ArrayList<LiveCommerceMultiData>
)
