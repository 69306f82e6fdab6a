package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item

import com.google.gson.annotations.SerializedName

// 상세정보 : infoList 객체
//( txtInfo leftImgInfo rightImgInfo )
data class PrdInfoItem(
    // left 이미지 객체
    val leftImgInfo: PrdInfoImgItem?,
    // right 이미지 객체
    val rightImgInfo: PrdInfoImgItem?,
    // 텍스트 객체
    @SerializedName("txtInfo") val txtInfoList: ArrayList<PrdInfoTxtItem>?,
    // 전체 텍스트 객체
    val fullTxt:  String?,
    val topMargin:    String?
)
