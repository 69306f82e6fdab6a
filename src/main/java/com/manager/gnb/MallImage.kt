/*
 * Holds two nullable logo image strings, the main one and the sub-mall one.
 */
package com.manager.gnb

import androidx.annotation.Keep

@Keep
data class MallImage(
    val mainLogoImage: String?,
    val subMallLogoImage: String?
)
