package com.minolio.feature.template.data.entity.unit.abcmm

/**
 * A unit whose images may be drawn with square corners: "Y" means right angles, anything else the
 * default rounding.
 */
interface ITHasImgRightAngleOption {
    //이미지 각진 엣지 유무
    val hasImgRightAngle: String?
}
