package com.minolio.feature.template.data.entity.unit.subtab

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

import java.util.ArrayList

sealed class TSubTabDiData : BaseTemplateItemDiData(),
    ITRoundUiOption,
    ITFontUiOption {
    /**
     * These setters are private and nothing in this class assigns them, so they read null unless
     * written from outside normal access.
     */
    var subPageOrdr: String? = null
        private set
    var hasFixedLayer: String? = null
        private set
    /**
     * These overrides are fixed at null and no subclass replaces them, so every variant reports
     * null for both corner flags and the font flag.
     */
    override val hasImgRightAngle: String? = null
    override val hasImgRounded: String? = null  // 이미지 둥근 여부
    var hasNoBlur: String? = null  // 블러처리 여부
        private set
    var subPageList: ArrayList<TSubTabDiItem>? = null      // 서브탭 리스트
        private set
    override val applySsgFont: String? = null     // SSG Font Flag

    /**
     * _01 and Swipe add the same default-image flag, while _03, _04 and Delivery add nothing.
     */
    class _01 : TSubTabDiData() {
        var hasNoImgSubTab: String? = null      // 서브탭 default image 여부
            private set
    }

    class Swipe : TSubTabDiData() {
        var hasNoImgSubTab: String? = null      // 서브탭 default image 여부
            private set
    }

    class _03 : TSubTabDiData()

    class _04 : TSubTabDiData()

    class Delivery : TSubTabDiData()
}
