/*
 * Turns each API result into a list of hair-coloring looks and forwards it to the downstream
 * collector. On SUCCESS it checks every JSON string in the response against every item in the view
 * model's uiItemList. When an item's splVenId appears as a key anywhere in that JSON, it reads the
 * first shadeArray entry and builds a HairColoringLook from it. Each match appends the item to the
 * shared uIMakeList and a MakeItemData to the emitted list, so the two stay index-aligned. Any
 * other status emits null.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.selverel.hairtracker.api.HairColoringBlendEffect
import com.selverel.hairtracker.api.HairColoringLook
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.data.entity.selverel.ShadeArray
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiResult
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiStatus
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.UiMakeUpData as MakeItemData

class ShadeLookCollector(
    private val collector: FlowCollector<ArrayList<MakeItemData>?>,
    private val model: SelverelHairViewModel,
    private val uIMakeList: ArrayList<UiItemData>) : FlowCollector<ModiApiResult<Selverel>> {
    override suspend fun emit(value: ModiApiResult<Selverel>) {
        collector.emit(
            when (value.status) {
                // SUCCESS with null data also emits null, since the let is skipped. SUCCESS with a
                // null selverel collection emits an empty list instead, which downstream treats as
                // success.
                ModiApiStatus.SUCCESS -> {
                    (value.data as Selverel?)?.let { selverel ->
                        arrayListOf<MakeItemData>().apply {
                            // The outer loop runs over response strings and the inner one over
                            // items, so one string matching two items yields two entries, in item
                            // order.
                            selverel.selverel?.forEach { temp ->
                                model.uiItemList.forEach { itemData ->
                                    val element = JsonParser.parseString(temp)
                                    // The match test searches nested objects, so the id need not
                                    // be a top-level key.
                                    if (model.checkKey(
                                            jsonObject = element.asJsonObject,
                                            searchedKey = itemData.splVenId
                                        )
                                    ) {
                                        // The key is found at any depth; when there are several
                                        // shadeArray keys, the last one in key order is used.
                                        val shadeArray =
                                            model.getJsonObject(
                                                jsonObject = element.asJsonObject,
                                                searchedKey = "shadeArray"
                                            )

                                        // Parses the extracted element's text leniently into a
                                        // list of ShadeArray, with
                                        // SsgCastingSkipTypeAdapterFactory registered on the
                                        // builder.
                                        val byType = GsonBuilder()
                                            .setLenient()
                                            .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                                            .create().fromJson<List<ShadeArray>>(
                                                shadeArray.toString(),
                                                object : TypeToken<List<ShadeArray?>?>() {}.type
                                            )
                                        // Only the first shade entry is used; the rest of the
                                        // array is ignored.
                                        byType[0].run {
                                            // This is the swatch JSON passed to swatch.fromJson:
                                            // histogram values under r, g, b and c, plus
                                            // totalpixels as an Int, which is 0 when null.
                                            JsonObject().apply {
                                                addProperty("r", histogram_r)
                                                addProperty("g", histogram_g)
                                                addProperty("b", histogram_b)
                                                addProperty("c", histogram_c)
                                                addProperty("totalpixels", totalpixels?.toInt() ?: 0)
                                            }.let { data ->
                                                HairColoringLook().apply {
                                                    swatch.fromJson(data.toString())
                                                    // Missing numeric fields default to zero: effect
                                                    // becomes 0, and intensity, shine and both gradient
                                                    // offsets become 0f.
                                                    blendEffect = HairColoringBlendEffect.getEffect(effect ?: 0)
                                                    hairColorIntensity = intensity ?: 0f
                                                    shineIntensity = shine ?: 0f
                                                    blendEffectParams.apply {
                                                        blendGradientOffsetTop = blendGradientTopOffset ?: 0f
                                                        blendGradientOffsetBottom = blendGradientBottomOffset ?: 0f
                                                    }
                                                }
                                            }
                                        }.also { look ->
                                            uIMakeList.apply {
                                                // This is written from the upstream dispatcher;
                                                // HairListCollector later publishes this same list.
                                                add(itemData)
                                            }
                                            add(
                                                MakeItemData(
                                                    itemData.splVenId,
                                                    look.color,
                                                    look,
                                                    itemData.optionNm
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> null
            }
        )
    }
}
