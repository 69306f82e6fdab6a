/*
 * Turns AI pick responses into list sections. UnitHolderMapper converts the response's dataList
 * into holder entries, and SectionGrouper groups them by each entry's tareaCd. procInit handles
 * the first page and procMore handles later pages, while procOnClickKeywordTab builds one section
 * under a given key for the selected keyword tab.
 */
package unnamed

import com.minolio.feature.search.aipick.data.entity.AIPickDiData

class AIPickSectionMapper(
    private val sectionHelper: SectionGrouper,
    logProvider: ClientModuleReactBuilder,
    bridgeCallback: ScreenContext
){

    private val dataProcessor = UnitHolderMapper(logProvider, bridgeCallback)

    private fun getTareaCd(holderInfo: HolderInfo): String {
        // Entries whose extraData is not a ClientModuleUnitInfo, or that have a null link in the
        // chain, fall back to an empty code.
        return (holderInfo.extraData as? ClientModuleUnitInfo)
            ?.origin
            ?.react
            ?.tareaCd ?: ""
    }

    fun procInit(data: AIPickDiData?): ArrayList<SectionData> {
        return dataProcessor.process(data?.dataList).let {
            // A null data or a null hasNext both count as no further page, so the placeholder is
            // added.
            if(it.isEmpty() && data?.hasNext != true) {
                it.add(
                    ItemViewFactory.create(
                        EmptyListViewHolder::class.java,
                    )
                )
            }

            sectionHelper.mapToSection(it, ::getTareaCd)
        }
    }

    fun procMore(
        data: AIPickDiData?
    ): ArrayList<SectionData> {
        return dataProcessor.process(data?.dataList).let {
            sectionHelper.mapToSection(it, ::getTareaCd)
        }
    }

    fun procOnClickKeywordTab(
        sectionKey: Int,
        data: AIPickDiData?,
        swipeData: KeywordSwipeUiData,
    ): SectionData {
        return dataProcessor.process(data?.dataList, swipeData).let {
            if(it.isEmpty() && data?.hasNext != true) {
                it.add(
                    ItemViewFactory.create(
                        CategoryTabViewHolder::class.java,
                        CategoryEmptyListUiData(swipeData.selectedItem?.getOrigin()?.keyword)
                    )
                )
            }

            SectionInfoFactory.toSectionInfo(it, sectionKey)
        }
    }
}
