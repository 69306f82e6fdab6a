package com.minolio.feature.template.data.entity.unit.filter

/**
 * Either URL may be null; nothing here requires both to be set.
 */
data class FilterIconImg(
    val offImageUrl : String?,  //off 이미지 URL
    val onImageUrl : String?    //on 이미지 URL
)
