/*
 * Top level of the test case payload, holding a nullable list of URL groups.
 */
package com.admin.urltest.data.entity

import java.util.ArrayList

data class UrlTestCaseDiData(
    val groupList: ArrayList<UrlTestCaseGroupItemDiData>?
)
