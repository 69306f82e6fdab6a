/*
 * Holds a nullable list of third-party app items in the field named and.
 */
package com.minolio.appstatic.data.entity

data class StaticThirdPartyAppInfoDiData(
    val and: ArrayList<StaticThirdPartyAppInfoItemDiData>?
)
