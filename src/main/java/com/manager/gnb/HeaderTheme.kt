/*
 * Groups the header's logo images, colors and default cart button; each may be absent.
 */
package com.manager.gnb

import androidx.annotation.Keep

@Keep
data class HeaderTheme(
    val mallImage: MallImage?,
    val mallColor: MallColor?,
    val defaultCart: BarButton?
)
