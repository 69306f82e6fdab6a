/*
 * One test case entry: a title, a description and the link to test, each of them nullable.
 */
package com.admin.urltest.data.entity

data class UrlTestCaseUrlItemDiData(
    val title: String?,
    val desc: String?,
    val link: String?
)
