/*
 * Holds a nullable banner type, name, texts, tooltip, link and display end time.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDBanner(
    val banrType: String?,
    val banrNm: String?,
    val banrTxt: String?,
    val tooltipTxt: String?,
    val url: String?,
    val dispEndDts: String?,
)
