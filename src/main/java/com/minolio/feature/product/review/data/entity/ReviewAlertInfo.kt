package com.minolio.feature.product.review.data.entity

//alertInfo
data class ReviewAlertInfo (
    val alertMsg : String?,
    val checkList : ArrayList<ReviewCheckItem>?
)
