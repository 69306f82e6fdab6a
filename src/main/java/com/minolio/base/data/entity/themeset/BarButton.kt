/*
 * Bundles the nullable image, title and badge color strings of one bar button.
 */
package com.minolio.base.data.entity.themeset

data class BarButton(
    val buttonImage: String?,
    val highlightedButtonImage: String?,
    val buttonTitle: String?,
    val badgeColor: String?
)
