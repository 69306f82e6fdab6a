/*
 * Item unit subtype that adds no fields of its own.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.item

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

class FilterDetailFrontItemDiData : BaseFilterDetailFrontItemDiData()
