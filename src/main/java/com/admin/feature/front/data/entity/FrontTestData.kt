/*
 * Top level of the parsed document: a nullable list of link groups.
 */
package com.admin.feature.front.data.entity

data class FrontTestData(
    val groupList: ArrayList<FrontTestGroupData>?
) {

}
