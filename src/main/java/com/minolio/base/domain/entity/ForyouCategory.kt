/*
 * Exposes a category's image file name as a fixed image URL.
 */
package com.minolio.base.domain.entity

import unnamed.ImageItem

class ForyouCategory(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val imgFileNm: String?
): ImageItem(imgFileNm) {

    override fun getImageUrl(): String? {
        return imgFileNm
    }

    /**
     * Discards writes, so the URL stays imgFileNm.
     */
    override fun setImageUrl(value: String?) {
    }
}
