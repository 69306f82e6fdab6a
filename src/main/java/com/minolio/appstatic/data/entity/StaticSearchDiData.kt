/*
 * Wraps the nullable auto-search domain pair for the search section.
 */
package com.minolio.appstatic.data.entity

data class StaticSearchDiData(
    val autoSearchDomain: StaticAutoSearchDomainDiData?
)
