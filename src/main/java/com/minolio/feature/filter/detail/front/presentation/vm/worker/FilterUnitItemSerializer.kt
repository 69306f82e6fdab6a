/*
 * Writes filter units for cloneData, emitting JSON null for any unit whose isUsable is false.
 */
package com.minolio.feature.filter.detail.front.presentation.vm.worker

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.lang.reflect.Type

internal class FilterUnitItemSerializer : JsonSerializer<FilterUnitItemDiData> {
    val gson = Gson()

    override fun serialize(src: FilterUnitItemDiData?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return if (src?.isUsable == false) {
            JsonNull.INSTANCE
        } else {
            // A separate plain Gson is used so this serializer does not invoke itself again, and a
            // null src also comes out as JsonNull.
            gson.toJsonTree(src, FilterUnitItemTypeToken().type)
        }
    }
}
