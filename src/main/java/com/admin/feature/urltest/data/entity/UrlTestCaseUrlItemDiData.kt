/*
 * One test entry with a title, a description and a link, each nullable.
 */
package com.admin.feature.urltest.data.entity

data class UrlTestCaseUrlItemDiData(
    val title: String?,
    val desc: String?,
    val link: String?
)
