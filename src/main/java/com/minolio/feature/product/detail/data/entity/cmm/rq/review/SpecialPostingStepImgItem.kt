/*
 * Holds one special posting step image as mutable properties: its path, its content text and two
 * Y/N flags.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class SpecialPostingStepImgItem (
    var selftipYn          : String? = null    //셀프팁 여부
          ,var recomAttrImgCntt     : String? = null
          ,var imgPathNm            : String? = null    //이미지경로명
          ,var especRecomRepImgYn   : String? = null

) {
    fun isSelftipYn(): Boolean {
        // Runs on a nullable string: a null flag compares false, and "y" counts as true.
        return selftipYn.equals("Y", ignoreCase = true)
    }
}
