/*
 * Title, count and optional link; title and count default to empty.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyInfoSummary(
    val title: String = "",
    val lnkdUrl: String?,
    val cnt: String = "",
)
