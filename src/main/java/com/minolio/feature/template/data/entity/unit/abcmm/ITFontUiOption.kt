package com.minolio.feature.template.data.entity.unit.abcmm

import unnamed.isTrueY

/**
 * Implementers supply applySsgFont; useScoreFont is true whenever isTrueY does not accept it.
 */
interface ITFontUiOption {
    val applySsgFont: String?

    //SSG 폰트를 적용하지 않으면 스코어 폰트 사용
    fun useScoreFont(): Boolean = !applySsgFont.isTrueY()

}
