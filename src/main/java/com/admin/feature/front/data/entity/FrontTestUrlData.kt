/*
 * Describes one test link by title, description and target, all nullable.
 */
package com.admin.feature.front.data.entity

data class FrontTestUrlData(
    val title: String?,
    val desc: String?,
    val link: String?
) {
    /**
     * Same text format that a data class would generate.
     */
    override fun toString(): String {
        return "FrontTestUrlData(title=$title, desc=$desc, link=$link)"
    }
}
