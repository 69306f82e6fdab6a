/*
 * Top-level payload that holds the test URL groups, which may be null.
 */
package com.admin.feature.urltest.data.entity

data class UrlTestCaseDiData(
    val groupList: ArrayList<UrlTestCaseGroupItemDiData>?
)
