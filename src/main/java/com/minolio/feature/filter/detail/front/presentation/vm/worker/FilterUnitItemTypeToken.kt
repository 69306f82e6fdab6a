/*
 * Captures the FilterUnitItemDiData type for FilterUnitItemSerializer's plain Gson.
 */
package com.minolio.feature.filter.detail.front.presentation.vm.worker

import com.google.gson.reflect.TypeToken
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

class FilterUnitItemTypeToken : TypeToken<FilterUnitItemDiData>()
