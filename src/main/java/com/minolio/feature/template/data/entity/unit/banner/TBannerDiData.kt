package com.minolio.feature.template.data.entity.unit.banner

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

import java.util.ArrayList

/**
 * Only ImageHorizontal passes its list up to the base class. Every other subtype leaves banrList
 * null, so code that reads banrList must handle null for them. BannerKeyword and SwipeRadius
 * resolve corners through ITRoundUiOption. Text, Video, Card02 and ImageHorizontal keep a raw
 * hasImgRounded that nothing here interprets.
 */
sealed class TBannerDiData(
        val banrList: ArrayList<BannerList>? = null
) : BaseTemplateItemDiData() {
    /**
     * 일반 배너 - 이미지
     */
    class Image(
            //이미지 여백 고정 유무
            val hasFixedMargin: String?
    ) : TBannerDiData()

    /**
     * 배너 - 키워드형
     */
    class BannerKeyword(
            override val hasImgRightAngle: String?,
            override val hasImgRounded: String?,
            override val applySsgFont: String?,
    ) : TBannerDiData(),
            ITRoundUiOption,
            ITFontUiOption

    /**
     * 일반 배너 - 텍스트
     */
    class Text(
            //화살표 유무
            val hasNoArrow: String?,
            //엣지 유무
            val hasImgRounded: String?,
            //배경색 유무
            val hasBakgrndColor: String?,
            //광고 영역 여부
            val advertArea: String?,
            //그라데이션 여부
            val hasGradation: String?,

            ) : TBannerDiData()

    /**
     * 일반 배너 - 텍스트
     */
    data object Text02 : TBannerDiData()

    /**
     * 일반 배너 - 비디오
     */
    class Video(
            //엣지 유무
            val hasImgRounded: String?,
            //컨텐츠 영역 텍스트 지정 유무
            val hasDeptTextUi: String?,
            //화살표 유무
            val hasNoArrow: String?,
            //우측 정렬 여부
            val hasRightAlignment: String?,
    ) : TBannerDiData()


    /**
     * 일반 배너 - 카드02
     */
    class Card02(
            //타이틀 1
            val maiTitleNm1: String?,
            //타이틀 2
            val maiTitleNm2: String?,
            //서브타이틀 1
            val subtitlNm1: String?,
            //서브타이틀 2
            val subtitlNm2: String?,
            //배경색
            val bakgrndColrCdVal: String?,
            //그라데이션 적용 여부
            val hasGradation: String?,

            //엣지 유무
            val hasImgRounded: String?,
    ) : TBannerDiData()


    /**
     * Both corner flags are required because isCornerRound reads hasImgRightAngle for Emart mall
     * or grocery and hasImgRounded otherwise. A null flag gives that mall's default.
     */
    class SwipeRadius(
            //광고 라벨 제외 여부
            val excldAdLabel: String?,
            //이미지 각진 엣지 유무
            override val hasImgRightAngle: String?,
            //엣지 유무
            override val hasImgRounded: String?,
    ) : TBannerDiData(), ITRoundUiOption

    /**
     * 일반 배너 - 이미지 좌우스와이프
     */
    class ImageHorizontal(
            bannerLists: ArrayList<BannerList>?,
            //이미지 outer margin 유무
            val hasUiMargin: String? = null,

            //컨텐츠 영역 텍스트 지정 유무
            val hasDeptTextUi: String? = null,

            //엣지 유무
            val hasImgRounded: String? = null,

            //상품이미지의 좌우 여백 주기
            val hasImgMargin: String? = null,
    ) : TBannerDiData(bannerLists)


}
