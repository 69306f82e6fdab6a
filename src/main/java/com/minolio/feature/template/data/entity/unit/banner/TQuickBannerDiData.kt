package com.minolio.feature.template.data.entity.unit.banner

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

/**
 * 퀵 배너
 *  - 스타일 :
 *      - 4Col
 *      - Swipe
 *      - Horizontal
 *      - Grid
 *      - List
 */
sealed class TQuickBannerDiData(val banrList: ArrayList<BannerList>? = null) : BaseTemplateItemDiData() {

    //- Quick Banner 4Col 스타일
    class _4Column(
        val hasImgRounded: String?, // 이미지 원형 여부
        val hasNoTitle: String?, // 타이틀 없음 여부
        val hasExpandAll: String? // 전체 펼침 여부
    ) : TQuickBannerDiData()

    //- Quick Banner Swipe 스타일
    class Swipe(
        val hasImgRounded: String?, // 이미지 원형 여부
        val noUnderScroll: Boolean?, // 하단 스크롤 표시 안 함 여부
        val hasTextBold: String?, // 텍스트 볼드 속성
        val hasNoLineBreak: String? // 줄바꿈 없음 여부
    ) : TQuickBannerDiData()

    //- Quick Banner Horizontal 스타일
    class Horizontal(
        val hasImgRounded: String?, // 이미지 원형 여부
        val hasExpandAll: String? // 전체 펼침 여부
    ) : TQuickBannerDiData()

    //- Quick Banner 그리드 스타일
    class Grid(
        val maiTitleNm1: String?, // 타이틀 명1
        val maiTitleNm2: String?, // 타이틀 명2
        val lnkdUrl: String? // 전체 링크 경로
    ) : TQuickBannerDiData()

    //- Quick Banner 리스트 스타일
    data object List : TQuickBannerDiData()
}
