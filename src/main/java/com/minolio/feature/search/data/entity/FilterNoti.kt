/*
 * Immutable value holding a text and a type string, compared by both fields.
 */
package com.minolio.feature.search.data.entity

data class FilterNoti (
    val text : String,
    val type : String
)
