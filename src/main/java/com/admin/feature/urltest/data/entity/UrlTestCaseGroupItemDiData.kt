/*
 * Gathers test URL items under a group name; both fields are nullable.
 */
package com.admin.feature.urltest.data.entity

data class UrlTestCaseGroupItemDiData(
    val groupName: String?,
    val shardTestUrlItems: ArrayList<UrlTestCaseUrlItemDiData>?
)
