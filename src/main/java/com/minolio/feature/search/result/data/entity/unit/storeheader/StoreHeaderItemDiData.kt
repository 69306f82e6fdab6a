package com.minolio.feature.search.result.data.entity.unit.storeheader

import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData

import java.util.ArrayList

/**
 * Every field may be null. align alone is var, so reassigning it changes hashCode while the item
 * sits in a set.
 */
data class StoreHeaderItemDiData(
    val btnList : ArrayList<String>?, // 버튼 리스트
    val title : String?,
    var align : String?,// 정렬값
    val bgColor : String?,// 배경 색상
    val tintColor : String?,
    val logoImgUrl : String?,// 로고 이미지 URL
    val imgWidth : String?,// 로고 이미지 넓이
    val imgHeight : String?,// 로고 이미지 높이
    val mainUrl : String?,
    val clipInfo : LikeInfo?,
    val shareInfo : ShareInfoDiData?,
)
