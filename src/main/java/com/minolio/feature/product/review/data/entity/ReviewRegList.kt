/*
 * Pairs a message with a mutable, nullable list of items still open for review.
 */
package com.minolio.feature.product.review.data.entity

import java.util.ArrayList

class ReviewRegList {
    var milgMsg: String? = null
    var notPdtEvalList: ArrayList<ReviewRegItem>? = null
}
