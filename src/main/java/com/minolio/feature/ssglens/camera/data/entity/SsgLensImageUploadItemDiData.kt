/*
 * The ids returned for an uploaded image, and either one may be null.
 */
package com.minolio.feature.ssglens.camera.data.entity

data class SsgLensImageUploadItemDiData(
    val itemId: String?,
    val hpaChnlId: String?
)
