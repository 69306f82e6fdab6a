/*
 * Captures the generic FilterDetailFrontDiData type for parsing in cloneData.
 */
package com.minolio.feature.filter.detail.front.presentation.vm.worker

import com.google.gson.reflect.TypeToken
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

class FilterDetailFrontDiDataTypeToken : TypeToken<FilterDetailFrontDiData>()
