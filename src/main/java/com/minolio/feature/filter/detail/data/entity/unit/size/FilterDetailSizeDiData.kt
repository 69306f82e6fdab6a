/*
 * Holds a nullable settingUrl; as a plain class it compares by identity, not by value.
 */
package com.minolio.feature.filter.detail.data.entity.unit.size

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData as BaseFilterDetailItemDiData

class FilterDetailSizeDiData(val settingUrl: String?) : BaseFilterDetailItemDiData()
