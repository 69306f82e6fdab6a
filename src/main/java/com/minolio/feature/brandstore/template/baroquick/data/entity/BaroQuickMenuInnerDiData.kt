/*
 * Menu contents: a nullable list of entries, one per site.
 */
package com.minolio.feature.brandstore.template.baroquick.data.entity

data class BaroQuickMenuInnerDiData(
    val siteList: ArrayList<BaroQuickMenuSiteDiData>?
)
