/*
 * Subclass of BaseFilterDetailFrontItemDiData that adds no members or behavior of its own.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.shpp

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

class FilterDetailFrontShppDiData : BaseFilterDetailFrontItemDiData()
