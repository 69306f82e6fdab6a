/*
 * Wraps one custom setting entry as a client module item; data may be null.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class CustomSettingDiData(
    val data: CustomSettingItemDiData?,
) : BaseClientModuleItemDiData()
