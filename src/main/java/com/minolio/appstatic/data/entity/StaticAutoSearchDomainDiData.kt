/*
 * Pairs a qa and a real auto-search domain, either possibly null.
 */
package com.minolio.appstatic.data.entity

data class StaticAutoSearchDomainDiData(
    val qa: String?,
    val real: String?
)
