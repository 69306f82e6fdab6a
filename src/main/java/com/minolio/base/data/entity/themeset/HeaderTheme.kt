/*
 * Bundles a header's optional mall image, mall colors and default cart button.
 */
package com.minolio.base.data.entity.themeset

data class HeaderTheme (
    val mallImage: MallImage?,
    val mallColor: MallColor?,
    val defaultCart: BarButton?
)
