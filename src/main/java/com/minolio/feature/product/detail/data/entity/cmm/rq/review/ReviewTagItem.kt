/*
 * Holds one review tag name and a Y/N link flag.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

data class ReviewTagItem (
    val tagNm      :String?
    ,val tagLinkYn : String?
) {
    fun isTagLinkYn(): Boolean {
        // "y" matches too, and a null flag gives false.
        return "Y".equals(tagLinkYn   , ignoreCase = true )
    }
}
