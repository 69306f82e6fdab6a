/*
 * Holds one autocomplete entry parsed by Gson. Every field is nullable, and SerializedName maps
 * three lowercase JSON keys to camel-case properties.
 */
package com.minolio.feature.search.home.autocomplete.data.entity

import com.google.gson.annotations.SerializedName

data class AutoSearchEngineItemDiData(
    @SerializedName("banrurl")
    val banrUrl: String?,
    val keyword: String?,
    @SerializedName("linkname")
    val linkName: String?,
    @SerializedName("linkurl")
    val linkUrl: String?,
    val highlight: String?,
    val imgFileUrl: String?,
    val shortcutType: String?,
    val type: String?,
    val linkDescription: String?
)
