/*
 * Builds the item lists for a design-token test screen from three bundled JSON assets: icons,
 * colors and color sets, each matched by name to a color or drawable resource id. loadInit parses
 * all three on the Default dispatcher to publish per-tab item counts, then opens tab 0 when that
 * job ends. onTabSelected parses the chosen asset again on every call and uses an atomic request
 * counter so that only the newest selection is passed to setHolderInfoList. Nothing is cached
 * between calls; the lazily resolved context is the only shared input to parsing.
 */
package com.admin.feature.component.token.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.admin.feature.component.token.holder.colorset.ComponentColorSetHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BridgeCallback
import unnamed.ColorChipViewHolder
import unnamed.IconItemViewHolder
import unnamed.ComponentIconUiData
import unnamed.ComponentColorSetItemUiData
import unnamed.ColorSetUiData
import unnamed.HolderFactory
import unnamed.HolderInfo
import unnamed.JsonUtils
import unnamed.TaskController
import unnamed.TextHeaderHolder as SectionHeaderHolder
import unnamed.ComponentColorUiData as ColorUiData
import unnamed.withContextMain

class ComponentTokenTestViewModel(bridgeCallback: BridgeCallback) : GlobalViewModel(bridgeCallback) {

    /**
     * Falls back to the fragment activity when the screen has no context. Because it is lazy, it
     * is first resolved inside whichever background coroutine reads an asset first.
     */
    private val context: Context by lazy {
        bridgeCallback.screen.context ?: bridgeCallback.fragmentActivity
    }

    /**
     * These TypeToken subclasses only supply a Type to Gson's fromJson, so the parsed result stays
     * a raw JsonObject or JsonArray.
     */
    private class ColorTokenMapType: TypeToken<JsonObject>()
    private class ColorSetTokenMapType: TypeToken<JsonObject>()
    private class DrawableTokenListType: TypeToken<JsonArray>()

    /**
     * Orders color-set entries by their "name" string, and compareValues puts null names first.
     * Any element that is not a JSON object throws on asJsonObject.
     */
    private class ItemNameComparator: Comparator<JsonElement> {
        override fun compare(o1: JsonElement, o2: JsonElement): Int {
            val a = JsonUtils.getString(o1.asJsonObject, "name")
            val b = JsonUtils.getString(o2.asJsonObject, "name")
            return compareValues(a, b)
        }
    }

    /**
     * Expects an object that maps each section to an object of token names, and the values are
     * ignored. For {"gray":{"gray_10":..,"gray_05":..}} the list is a sticky "gray" header, then
     * gray_05, then gray_10, because keys are sorted as strings.
     */
    private fun getColorList(): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()

        context.assets.open("colorToken.json").bufferedReader().use {
            val json = it.readText()
            val jo = GsonBuilder().setLenient().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create().fromJson<JsonObject>(json, ColorTokenMapType().type)
            val list1 = jo.keySet().sorted()
            list1.forEach { key ->
                val jo2 = jo.getAsJsonObject(key)
                val list2 = jo2.keySet().sorted()

                list.add(HolderFactory.create(SectionHeaderHolder::class.java, key).apply { isSticky = true })

                list2.forEach { key2 ->
                    var id = context.resources.getIdentifier(key2, "color", context.packageName)
                    if (id == 0) {
                        id = context.resources.getIdentifier(key2, "drawable", context.packageName)
                    }
                    list.add(HolderFactory.create(ColorChipViewHolder::class.java, ColorUiData(key2, id)))
                }
            }
        }


        return list
    }

    /**
     * Expects an object that maps each section to an array of entries. Each entry has a "name" and
     * an "items" array of {"item","value"} objects, and "value" is a resource name.
     */
    private fun getColorSetList(): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()

        context.assets.open("colorSetToken.json").bufferedReader().use {
            val json = it.readText()
            val jo = GsonBuilder().setLenient().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create().fromJson<JsonObject>(json, ColorSetTokenMapType().type)
            val list1 = jo.keySet().sorted()
            list1.forEach { key ->
                list.add(HolderFactory.create(SectionHeaderHolder::class.java, key).apply { isSticky = true })

                val ja = jo.getAsJsonArray(key)
                ja.sortedWith(ItemNameComparator()).forEach {jl ->
                    val colorSetItemlist = ArrayList<ComponentColorSetItemUiData>()

                    val ja2 = jl.asJsonObject.getAsJsonArray("items")
                    ja2.forEach {
                        val jo2 = it.asJsonObject
                        var id = context.resources.getIdentifier(JsonUtils.getString(jo2,"value"), "color", context.packageName)
                        if (id == 0) {
                            id = context.resources.getIdentifier(JsonUtils.getString(jo2,"value"), "drawable", context.packageName)
                        }

                        // Items whose value matches no color or drawable are dropped. Their set
                        // still gets a holder, even if its item list ends up empty.
                        if (id != 0) {
                            colorSetItemlist.add(
                                ComponentColorSetItemUiData(
                                    attrNm = JsonUtils.getString(jo2, "item").orEmpty(),
                                    colorNm = JsonUtils.getString(jo2, "value").orEmpty(),
                                    colorResId = id
                                )
                            )
                        }
                    }
                    list.add(HolderFactory.create(ComponentColorSetHolder::class.java, ColorSetUiData(JsonUtils.getString(jl.asJsonObject, "name").orEmpty(), colorSetItemlist)))
                }
            }
        }


        return list
    }

    /**
     * Expects a flat array of icon names, and each name is looked up as a drawable with an "svg_"
     * prefix, so "home" becomes svg_home. No section headers are added here.
     */
    private fun getIconList(): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()

        context.assets.open("drawableToken.json").bufferedReader().use {
            val json = it.readText()
            val ja = GsonBuilder().setLenient().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create().fromJson(json, DrawableTokenListType().type) as JsonArray
            ja.forEach {
                list.add(HolderFactory.create(IconItemViewHolder::class.java,
                    ComponentIconUiData(
                        iconNm = it.asString ?: "",
                        iconResId = context.resources.getIdentifier("svg_${it.asString}", "drawable", context.packageName)
                    )
                ))
            }
        }


        return list
    }

    /**
     * There is no repository, so all data comes from the bundled assets.
     */
    override val iRepository: TaskController? get() = null

    /**
     * This is a generation counter. Each tab request takes the next value, and a request whose
     * value is no longer current drops its result.
     */
    private val tabRequest = AtomicInteger()

    private val _tabCountLiveData: MutableLiveData<List<Int>> = MutableLiveData()
    val tabCountLiveData: LiveData<List<Int>> get() = _tabCountLiveData

    override fun loadApi() {}

    override fun loadInit() {
        showLoading()
        viewModelScope.launch(Dispatchers.Default) {
            // Icon List Count (SectionHeader 제외)
            val iconListCount = getIconList().filter { it.clazz != SectionHeaderHolder::class.java }.run { size }
            val colorListCount = getColorList().filter { it.clazz != SectionHeaderHolder::class.java }.run { size }
            val colorSetListCount = getColorSetList().filter { it.clazz != SectionHeaderHolder::class.java }.run { size }

            // The order icon, color, color set matches tab indices 0, 1 and 2 in onTabSelected.
            val countList = arrayListOf(iconListCount, colorListCount, colorSetListCount)

            withContextMain {
                _tabCountLiveData.value = countList
            }
        }.invokeOnCompletion {
            onTabSelected(0)
        }
    }

    fun onTabSelected(tabIndex: Int) {
        // Incremented before launching. If tabs 1 and 2 are tapped quickly, request 1 reads 2
        // after parsing and returns early.
        val request = tabRequest.incrementAndGet()
        showLoading()
        viewModelScope.launch(Dispatchers.Default) {
            // An unknown index yields an empty list, which is then shown as the tab's contents.
            val newList = when (tabIndex) {
                0 -> getIconList()
                1 -> getColorList()
                2 -> getColorSetList()
                else -> {
                    arrayListOf()
                }
            }

            // The check happens only before processVM. The hideLoading call balances this call's
            // showLoading.
            if (request != tabRequest.get()) {
                hideLoading()
                return@launch
            }

            processVM {
                setHolderInfoList(newList, 0)
            }.invokeOnCompletion {
                hideLoading()
            }
        }
    }
}
