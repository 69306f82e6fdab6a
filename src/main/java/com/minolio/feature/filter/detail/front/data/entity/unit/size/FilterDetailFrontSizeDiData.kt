/*
 * Subclass of BaseFilterDetailFrontItemDiData that adds one nullable settingUrl, fixed at
 * construction.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.size

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

class FilterDetailFrontSizeDiData(val settingUrl: String?) : BaseFilterDetailFrontItemDiData()
