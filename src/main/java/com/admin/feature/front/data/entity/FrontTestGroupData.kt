/*
 * Names one group of test links and holds its entries; either may be null.
 */
package com.admin.feature.front.data.entity

data class FrontTestGroupData(
    val groupName: String?,
    val shardTestUrlItems: ArrayList<FrontTestUrlData>?
) {

}
