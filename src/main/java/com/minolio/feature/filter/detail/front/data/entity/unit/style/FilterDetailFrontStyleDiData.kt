/*
 * Subclass of BaseFilterDetailFrontItemDiData that adds no members or behavior of its own.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.style

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

class FilterDetailFrontStyleDiData : BaseFilterDetailFrontItemDiData()
