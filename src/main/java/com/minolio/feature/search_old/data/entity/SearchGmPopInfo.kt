package com.minolio.feature.search_old.data.entity

/**
 * One early-morning delivery popup of a search response: its title and the page it opens. The
 * misspelt gmPopTilte is the response's own field name.
 */
data class SearchGmPopInfo(
    val gmPopTilte: String?,
    val gmPopUrl: String?
)
