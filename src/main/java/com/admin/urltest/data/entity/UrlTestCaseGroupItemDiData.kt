/*
 * One named group in the payload, holding a nullable list of test URL items.
 */
package com.admin.urltest.data.entity

import java.util.ArrayList

data class UrlTestCaseGroupItemDiData(
    val groupName: String?,
    val shardTestUrlItems: ArrayList<UrlTestCaseUrlItemDiData>?
)
