/*
 * Pairs two read-only nullable strings in a data class compared by value.
 */
package com.minolio.base.data.entity

data class SsgInstallStatus(
    val ssgInstallNm: String?,
    val ssgInstallYn: String?,
)
