/*
 * Stack swipe template that gets hasImgRightAngle and hasImgRounded as ITRoundUiOption overrides
 * and inherits the common item fields.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

class TStackSwipeItemDiData(
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?
) : TCmmItemDiData(), ITRoundUiOption
