/*
 * Holds the optional list of autocomplete items found under a response's data.
 */
package com.minolio.feature.search.home.autocomplete.data.entity

data class AutoSearchEngineDiData(
    val collection: ArrayList<AutoSearchEngineItemDiData>?
)
