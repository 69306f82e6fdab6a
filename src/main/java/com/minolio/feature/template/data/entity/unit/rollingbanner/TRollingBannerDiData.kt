package com.minolio.feature.template.data.entity.unit.rollingbanner

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

/**
 *  롤링 배너
 *
 * @property hasDesc 요소설명 보여주기 여부
 * @property hasUiMargin 요소간 마진 적용
 * @property hasTitle 요소 이름 보여주기
 */
sealed class TRollingBannerDiData(val banrList: ArrayList<BannerList>? = null) : BaseTemplateItemDiData() {
    /** 유형 : 기본(video, pm_video) */
    class Main(val hasUiMargin: String?, val hasTitle: String?, val hasImgRounded: String?): TRollingBannerDiData()

    /** 유형 : 컬러 */
    class Color(
        val textColrCdVal: String?,
        val bakgrndColrCdVal: String
    ) : TRollingBannerDiData()

    /** 유형 : 매거진 */
    class Layer(
        override val hasImgRightAngle: String?,
        override val hasImgRounded: String?
    ) : TRollingBannerDiData(), ITRoundUiOption

    /** 유형 : 카드 */
    class Card(
        override val hasImgRightAngle: String?,
        override val hasImgRounded: String?
    ) : TRollingBannerDiData(), ITRoundUiOption

    /** 유형 : 중앙정렬 */
    data object Center : TRollingBannerDiData()

    /**
     * PMBlur carries no options, so it is one shared instance. Like every subtype here, it passes
     * no list to the base constructor, so banrList is always null.
     */
    data object PMBlur : TRollingBannerDiData()

    /** 유형 : 블러 */
    class Blur(val hasDesc: String?) : TRollingBannerDiData()

    /**
     * DeptMain also carries no options. As a data object, every use is the same instance and
     * compares equal.
     */
    data object DeptMain : TRollingBannerDiData()

    /** 유형 : 동영상 */
    class Video(val hasDesc: String?, override val hasImgRightAngle: String?, override val hasImgRounded: String?): TRollingBannerDiData(), ITRoundUiOption

    /** 유형 : 간편 */
    class Simple(val hasImgRounded: String?, val hasUiMargin: String?): TRollingBannerDiData()
}
