package com.minolio.feature.template.data.entity.unit.abcmm

import unnamed.MallManager
import unnamed.isTrueY

interface ITRoundUiOption {
    //이미지 각진 엣지 유무
    val hasImgRightAngle: String?
    //엣지 유무
    val hasImgRounded: String?

    //이마트몰/그로서리는 hasImgRightAngle 기준(기본 라운드), 그 외는 hasImgRounded 기준(기본 각짐)
    val isCornerRound
        get() = if (MallManager.topDisplayMall.isEmartMallOrGrocery) (isCornerRoundOrNull
                ?: true) else (isCornerRoundOrNullSSG ?: false)
    /**
     * Null when hasImgRightAngle is null, so isCornerRound falls back to rounded.
     */
    private val isCornerRoundOrNull
        get() = hasImgRightAngle?.isTrueY()?.not()
    /**
     * Null when hasImgRounded is null, so isCornerRound falls back to square.
     */
    private val isCornerRoundOrNullSSG
        get() = hasImgRounded?.isTrueY()
}
