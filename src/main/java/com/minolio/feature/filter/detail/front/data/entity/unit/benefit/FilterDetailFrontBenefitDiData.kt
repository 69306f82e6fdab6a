/*
 * Benefit unit subtype that adds no fields to its base class.
 */
package com.minolio.feature.filter.detail.front.data.entity.unit.benefit

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

class FilterDetailFrontBenefitDiData : BaseFilterDetailFrontItemDiData()
