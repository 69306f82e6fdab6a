package com.minolio.feature.product.detail.data.entity.cmm.assoitem

/**
 * "AssoTitle" 데이터 객체를 나타냅니다.
 *
 * @property type 제목 타입
 * @property bgCol 배경 색상
 * @property imgUrl 이미지 URL
 * @property mainTitle 메인 타이틀
 * @property subTitle 서브 타이틀
 * @property txtCol 메인 타이틀 색상
 * @property subTxtCol 서브 타이틀 색상
 * @property url 이동 URL
 */
data class AssoTitleUnit(
    val type : String?,
    val bgCol : String?,
    val imgUrl : String?,
    val mainTitle : String?,
    val subTitle : String?,
    val txtCol : String?,
    val subTxtCol : String?,
    val url : String?
)
