package com.minolio.base.data.entity.specialstore

/**
 * Every option is a nullable String, including blossomStressImgSize. iconType is the only mutable
 * field and can be changed after construction.
 */
class FrontApiBrandStoreOption(

    /** 스토어 전체 배경 */
    val bg: String?,

    /** 스토어 타이틀영역 아이콘 타입<br>none : 아이콘 사용하지 않는 경우(기본)<br>bloom : 겹왕관모습의 벚꽃 아이콘 사용 */
    var iconType: String?,

    /** 스토어 타이틀영역 가운데로고 */
    val logoImg: String?,

    /** 상품리스트 벚꽃 Enlarge(확대됨) 이미지 */
    val blossomEnlargeImg: String?,
    /** 상품리스트 벚꽃 Stress(수축됨) 이미지 */
    val blossomStressImg: String?,
    /** 상품리스트 벚꽃 Stress(수축됨) 이미지 사이즈 */
    val blossomStressImgSize: String?,

    /** 검색바 배경색 타입 <br>white : 흰색 <br>gray : 회색(기본값) */
    val searchColorType: String?,

    /** 스토어 검색영역색 */
    val searchColor: String?,

    val mainUrl: String?,

    val itemImgType : String?
)
