/*
 * Carries a nullable scheme and app store URL for one app.
 */
package com.minolio.appstatic.data.entity

data class StaticThirdPartyAppInfoItemDiData(
    val scheme: String?,
    val appStoreUrl: String?
)
