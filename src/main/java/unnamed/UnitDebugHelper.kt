/*
 * Builds debug-only list items for template pages, gated by two admin toggles. setDebugPage adds
 * an API info holder with request parameters and template data serialized as JSON. The holder
 * methods work on the tail of the holder list from startIndex, and setDebugSectionInfo tags the
 * last section's debug items.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData

class UnitDebugHelper {

    companion object {
        /**
         * Subclassing captures Map<String, String> so Gson gets the full generic type at runtime.
         */
        private class ParamMapTypeToken : TypeToken<Map<String, String>>()

        // True only for a non-null list without elements
        @JvmStatic
        fun isNullOrEmpty(list: ArrayList<*>?): Boolean = list != null && list.isEmpty()
    }

    /**
     * Polymorphic template items are serialized using the "unitType" field, with one registered
     * subtype per PmUnitType entry.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            SsgRuntimeTypeAdapterFactory.of(BaseTemplateItemDiData::class.java, "unitType", true).apply {
                PmUnitType.entries.forEach { type ->
                    registerSubtype(type.diClass, type.unitType)
                }
            }
        ).create()

    /**
     * Read on every access, so toggle changes apply without recreating the helper.
     */
    val isApiDebugMode: Boolean
        get() = AdminMenuPrefs.getToggleState("ModuleApiInfo")

    val isUnitDebugMode: Boolean
        get() = AdminMenuPrefs.getToggleState("ModuleUnitInfo")

    fun setDebugPage(
        dataList: MutableList<HolderInfo>,
        unitCount: Int,
        apiUrl: String,
        pageIndex: Int,
        apiState: String,
        params: RequestParams,
        rawData: TemplateDiData?
    ) {
        if (!isApiDebugMode) return

        val templateDebugUiData = TemplateDebugApiUiData(
            apiUrl = apiUrl,
            unitSize = unitCount.toString(),
            page = pageIndex.toString(),
            state = apiState,
            apiWarning = rawData == null,
            json = JsonObject().apply {
                val parameter = Gson().toJsonTree(params.toMap(), ParamMapTypeToken().type)
                add("parameter", parameter)

                if (rawData != null) {
                    // This mutates rawData in place. Empty area lists are dropped, but null
                    // entries stay, since isNullOrEmpty is false for null.
                    rawData.areaList?.removeAll { isNullOrEmpty(it) }
                    val data = gson.toJsonTree(rawData)
                    add("data", data)
                }
            }
        ).let { ItemViewFactory.create(PageTextViewHolder::class.java, it) }

        // With data, the info item goes first. Without it (apiWarning set), the item is appended
        // at the end.
        if (rawData != null) dataList.add(0, templateDebugUiData)
        else dataList.add(templateDebugUiData)
    }

    /**
     * startIndex must be within 0..dataList.size, or subList throws.
     */
    fun setDebugHolderName(debugData: TemplateDebugUiData?, dataList: ArrayList<HolderInfo>, startIndex: Int) {
        if (!isUnitDebugMode || debugData == null) return

        // An empty range from startIndex gives an empty holder name.
        val unitHolderList = dataList
            .subList(startIndex, dataList.size)
            .map { it.clazz?.simpleName.takeIf { simpleName -> simpleName != JsonTagViewHolder::class.simpleName } ?: "" }
            .distinct()
            .joinToString(",")
            .removeSuffix(",")

        debugData.holderName = unitHolderList
    }

    fun clearIfOnlyDebugHolders(dataList: ArrayList<HolderInfo>, startIndex: Int) {
        if (!isUnitDebugMode) return

        val list = dataList.subList(startIndex, dataList.size)
            .filterNot { it.clazz == JsonTagViewHolder::class.java }

        // If only JsonTagViewHolder items follow startIndex, the whole tail is cleared through the
        // subList view, which changes dataList.
        if (list.isEmpty()) {
            dataList.subList(startIndex, dataList.size).clear()
        }
    }

    fun setDebugHolderNameAndCheckEmpty(debugData: TemplateDebugUiData?, dataList: ArrayList<HolderInfo>, startIndex: Int) {
        if (!isUnitDebugMode) return
        // The name is taken before clearing, so it reflects holders that may be removed next.
        setDebugHolderName(debugData, dataList, startIndex)
        clearIfOnlyDebugHolders(dataList, startIndex)
    }

    /**
     * 개발 디버깅 용 섹션별 템플릿 정보
     * @param sectionList
     */
    fun setDebugSectionInfo(sectionList: List<SectionData>) {
        if (!isUnitDebugMode) return
        // last() throws on an empty list. Only the last section's TemplateDebugUiData items get
        // its key.
        sectionList.last().bodyList.forEach {
            (it.data as? TemplateDebugUiData)?.sectionInfo = sectionList.last().sectionKey.toString()
        }
    }
}
