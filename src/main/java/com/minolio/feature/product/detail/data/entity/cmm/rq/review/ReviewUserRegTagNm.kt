/*
 * Holds one read-only tag name that starts empty, since no constructor sets it.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

class ReviewUserRegTagNm {
    val userRegTagNm    :String = ""
}
