package com.minolio.base.data.entity.themeset

/**
 * 색상정보
 */
data class MallColor (
    val defaultColor: String?, // 기본 컬러
    val searchBackgroundColor: String?, // 검색영역 배경색
    val searchKeyInBackgroundColor: String?, // 검색어입력 영역 배경색
    val gnbIconColor: String?, // GNB 아이콘 컬러
    val gnbIconTitleColor: String?, // GNB 아이콘 타이틀 컬러
    val mallListBgColor: String?, // 몰리스트 배경색
    val mallListTitleColor: String? // 몰리스트 문구색
)
