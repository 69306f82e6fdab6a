/*
 * Turns template API responses into SectionData lists for the screen, with each entry point
 * calling one ProcessSectionManager using different endless, selection and section-key options.
 * Several entry points add a single placeholder section when the result is empty: either an
 * empty-list view or a category empty view named from the tab's category. procApi01 also sends the
 * response through TemplateEventSender before parsing. Debug pages go to the shared
 * UnitDebugHelper, and clear resets the processor.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData

class TemplateProcessor(
    val sectionHelper: SectionHelper,
    val debugHelper: UnitDebugHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
) {
    /**
     * This property shadows the constructor parameter of the same name, so members of the class
     * see the TemplateEventSender wrapper.
     */
    val channelHelper = TemplateEventSender(channelHelper)
    /**
     * Inside an initializer the constructor parameter takes precedence over the property, so the
     * processor receives the raw TemplateChannelHelper rather than the sender.
     */
    val processor = ProcessSectionManager(sectionHelper, debugHelper, channelHelper, logProvider, bridgeCallback)

    fun clear() {
        processor.clear()
    }

    fun manipulateApi01(sectionList: ArrayList<SectionData>, dataSize: Int, hasNext: Boolean) {
        // Adds an empty-list section, keyed by lastSectionKey, only when nothing was parsed, the
        // data size is zero and no next page exists.
        if (sectionList.isEmpty() && dataSize == 0 && hasNext.not()) {
            sectionList.add(ItemViewFactory.toSectionInfo(ItemViewFactory.create(EmptyListViewHolder::class.java), sectionHelper.lastSectionKey))
        }
    }

    suspend fun procApi01(
        data: TemplateDiData?,
        isInit: Boolean,
        pageIndex: Int,
        onChangeApiUrl: ParamFunction<in String, Unit>,
        onDeptHistCtgBest: ParamFunction<in String, Unit>,
        onParseEndlessCategory: ParamFunction<in RequestItem, Unit>
    ): ArrayList<SectionData> {
        // The event is sent before parsing, even when data is null.
        channelHelper.process(data, isInit, pageIndex)

        // Each ParamFunction is passed as a bound invoke reference: the URL change maps to
        // textCallback and the category-best handler maps to messageCallback.
        return processor.process(
            data = data,
            isEndless = false,
            textCallback = onChangeApiUrl::invoke,
            messageCallback = onDeptHistCtgBest::invoke,
            itemCallback = onParseEndlessCategory::invoke
        )
    }

    /**
     * Does the same as procApi01 without the event send; its callback parameters are declared in a
     * different order.
     */
    suspend fun procApi02(
        data: TemplateDiData?,
        onChangeApiUrl: ParamFunction<in String, Unit>,
        onParseEndlessCategory: ParamFunction<in RequestItem, Unit>,
        onDeptHistCtgBest: ParamFunction<in String, Unit>
    ): ArrayList<SectionData> {
        return processor.process(
            data = data,
            isEndless = false,
            textCallback = onChangeApiUrl::invoke,
            messageCallback = onDeptHistCtgBest::invoke,
            itemCallback = onParseEndlessCategory::invoke
        )
    }

    suspend fun procApiEndless(
        data: TemplateDiData?,
        pageIndex: Int,
        ctgData: CategoryContainer?
    ): ArrayList<SectionData> {
        val list = processor.process(data, isEndless = true, selectableItem = ctgData)
        // Only the first page gets a placeholder, so later empty endless pages add nothing; the
        // key falls back to -1 when ctgData is null.
        if (list.isEmpty() && pageIndex == 1) {
            list.add(
                ItemViewFactory.toSectionInfo(
                    ItemViewFactory.create(CategoryTabViewHolder2::class.java, CategoryEmptyListUiData((ctgData?.getOrigin() as DisplayCategoryItemDiData?)?.dispCtgNm)),
                    ctgData?.sectionKey ?: -1)
            )
        }
        return list
    }

    /**
     * Hands the page to the debug helper along with the first section's body list and the total
     * body count across all sections.
     */
    fun procDebugApiHolder(sectionList: ArrayList<SectionData>, data: TemplateDiData?, netObject: TemplateNetObject, pageIndex: Int, apiState: ApiState, parameters: RequestParams2) {
        if(sectionList.isNotEmpty() && data != null) {
            // For example, sections holding 3 and 5 body items give a count of 8.
            var count = 0
            sectionList.forEach { item ->
                count += item.bodyList.size
            }
            debugHelper.setDebugPage(
                sectionList.first().bodyList,
                count,
                netObject.apiUrl,
                pageIndex,
                apiState.logName,
                parameters,
                data
            )
        } else {
            // An empty list first gets a blank section keyed by lastSectionKey so that first() has
            // an element; this branch always reports a count of 0 and null data, even when
            // sections exist but data is null.
            if(sectionList.isEmpty())
                sectionList.add(SectionData(arrayListOf()).apply { sectionKey = sectionHelper.lastSectionKey })
            debugHelper.setDebugPage(
                sectionList.first().bodyList,
                0,
                netObject.apiUrl,
                pageIndex,
                apiState.logName,
                parameters,
                null
            )
        }
    }

    suspend fun procOnClickEndlessTab(
        data: TemplateDiData?,
        tabItem: CategoryContainer?
    ): ArrayList<SectionData> {
        val list = processor.process(data, isEndless = true, selectableItem = tabItem)
        // Unlike procApiEndless, this adds the placeholder for any empty result, not only on page
        // one.
        if (list.isEmpty()) {
            list.add(ItemViewFactory.toSectionInfo(
                ItemViewFactory.create(CategoryTabViewHolder2::class.java, CategoryEmptyListUiData((tabItem?.getOrigin() as DisplayCategoryItemDiData?)?.dispCtgNm)),
                tabItem?.sectionKey ?: -1)
            )
        }
        return list
    }

    suspend fun procOnClickFilter(
        data: TemplateDiData?,
        isEndless: Boolean,
        tabItem: CategoryContainer?,
        sectionKey: Int,
        onParseEndlessCategory: ParamFunction<in RequestItem, Unit>
    ): ArrayList<SectionData> {
        val list = processor.process(
            data,
            isEndless = isEndless,
            itemCallback = onParseEndlessCategory::invoke,
            selectableItem = tabItem
        )
        // ifEmpty runs the block only for an empty list; its return value is ignored because the
        // block adds to list directly.
        list.ifEmpty {
            when {
                isEndless -> {
                    list.add(
                        ItemViewFactory.toSectionInfo(
                            ItemViewFactory.create(CategoryTabViewHolder2::class.java, CategoryEmptyListUiData((tabItem?.getOrigin() as DisplayCategoryItemDiData?)?.dispCtgNm)),
                            sectionKey
                        )
                    )
                }
                // This non-endless branch requires the tab's origin to be a
                // DisplayCategoryItemDiData, because the cast here is not null-safe.
                tabItem != null -> {
                    list.add(
                        ItemViewFactory.toSectionInfo(
                            ItemViewFactory.create(CategoryTabViewHolder2::class.java, CategoryEmptyListUiData((tabItem.getOrigin() as DisplayCategoryItemDiData).dispCtgNm)),
                            sectionKey
                        )
                    )
                }
                else -> {
                    list.add(
                        ItemViewFactory.toSectionInfo(
                            ItemViewFactory.create(EmptyListViewHolder::class.java),
                            sectionKey
                        )
                    )
                }
            }
        }
        return list
    }

    suspend fun procOnClickHistoryTab(
        data: TemplateDiData?,
        sectionKey: Int
    ): ArrayList<SectionData> {
        // History tabs are parsed as non-endless with no selected item, and an empty result gets a
        // generic empty-list section.
        val list = processor.process(data, isEndless = false)
        list.ifEmpty {
            list.add(ItemViewFactory.toSectionInfo(
                ItemViewFactory.create(EmptyListViewHolder::class.java),
                sectionKey)
            )
        }
        return list
    }

    suspend fun procOnClickTab(
        data: TemplateDiData?,
        origin: DisplayCategoryItemDiData?,
        sectionKey: Int,
        tabUiData: RequestItem
    ): ArrayList<SectionData> {
        // The same sectionKey goes to the processor as forceSectionKey and to the placeholder,
        // while the empty view takes its category name from origin rather than from tabUiData.
        val list = processor.process(data, isEndless = false, endlessItem = tabUiData, selectableItem = tabUiData.selectedItem, forceSectionKey = sectionKey)
        list.ifEmpty {
            list.add(ItemViewFactory.toSectionInfo(
                ItemViewFactory.create(CategoryTabViewHolder2::class.java, CategoryEmptyListUiData((origin)?.dispCtgNm)),
                sectionKey)
            )
        }
        return list
    }

    suspend fun procOnFinishTvOnAirVideo(
        data: TemplateDiData?,
        convoySectionKey: Int
    ): ArrayList<SectionData> {
        // No placeholder is added here, so an empty result is returned as is.
        return processor.process(data = data, isEndless = false, forceSectionKey = convoySectionKey)
    }

    fun setConvoyUnitData(unitData: ArrayList<GnbUnitTypeHolder>) {
        processor.setConvoyUnitData(unitData)
    }
}
