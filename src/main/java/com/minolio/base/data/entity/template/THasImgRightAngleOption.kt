/*
 * Corner rounding comes from hasImgRightAngle: a non-null value that isTrueY rejects means round,
 * and null yields false or null.
 */
package com.minolio.base.data.entity.template

import unnamed.isTrueY

interface THasImgRightAngleOption {
    val hasImgRightAngle: String?

    val isCornerRound: Boolean
        get() = hasImgRightAngle?.let { !it.isTrueY() } ?: false

    val isCornerRoundOrNull: Boolean?
        get() = hasImgRightAngle?.let { !it.isTrueY() }
}
