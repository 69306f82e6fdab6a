/*
 * Turns filter detail front data into tab UI data with log entries, and into a list of sections
 * made of view holders. procItem sends each unit, by its unitType, to the processor for that kind
 * of filter, which appends holders to a fresh list through procInit. Each non-empty list becomes a
 * section with a spacer header, and empty ones are dropped. Every processor receives a reference
 * to the logProvider property rather than its current value. procTab reads logProvider directly,
 * so tab log data is null until setLogProvider has been called.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.benefit.FilterDetailFrontBenefitDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.brand.FilterDetailFrontBrandDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.category.FilterDetailFrontCategoryDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.common.FilterDetailFrontCommonDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.item.FilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.price.FilterDetailFrontPriceDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.shpp.FilterDetailFrontShppDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.size.FilterDetailFrontSizeDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.style.FilterDetailFrontStyleDiData

@StabilityInferred(parameters = 0)
class FilterDetailSectionBuilder {

    /**
     * Null until setLogProvider is called. procTab reads it on every call.
     */
    private var logProvider: ReactingBridgeHandler? = null

    /**
     * A bound property reference is passed, not the current provider, so the processors hold
     * access to this property itself.
     */
    private val categoryProcessor = FilterCategoryProcessor(::logProvider)

    private val brandProcessor = FilterBrandProcessor(::logProvider)

    private val priceProcessor = FilterPriceProcessor(::logProvider)

    private val styleProcessor = FilterDetailFrontStyleMapper(::logProvider)

    private val benefitProcessor = FilterDetailBenefitInitializer(::logProvider)

    private val shppProcessor = FilterHolderFactory(::logProvider)

    private val itemProcessor = FilterSelectLogMapper(::logProvider)

    private val commonProcessor = FilterTitleHolderBuilder(::logProvider)

    private val sizeProcessor = FilterSizeUnitProcessor(::logProvider)

    /**
     * Returns null whenever getFilterDetailFrontTabUiData yields null for the data list; a null
     * data passes a null list. Otherwise, each tab gets two log entries built from its title and
     * unitInx.
     */
    fun procTab(data: FilterDetailFrontDiData?): FilterDetailTabUiData? {
        val filterDetailFrontTabUiData =
            getFilterDetailFrontTabUiData(data?.dataList) ?: return null

        // Both log fields are overwritten on every call. With no provider set, the safe calls
        // leave them null.
        filterDetailFrontTabUiData.tabList.forEach { tabItemUiData ->
            tabItemUiData.tabLogData = logProvider?.getReactBuilder(
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("text", tabItemUiData.title))
                    .setUnitIndex(tabItemUiData.unitInx)
            )?.get()

            // The pager log differs from the tab log only in the unit text key, which here is
            // filter_name.
            tabItemUiData.pagerLogData = logProvider?.getReactBuilder(
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("filter_name", tabItemUiData.title))
                    .setUnitIndex(tabItemUiData.unitInx)
            )?.get()

        }

        return filterDetailFrontTabUiData
    }

    /**
     * Sections come out in the same order as the input units. A null list gives an empty result. A
     * unit whose unitType matches no branch is skipped without error, and so is one whose class
     * differs from the type its branch expects.
     */
    fun procItem(dataList: ArrayList<out BaseFilterDetailFrontItemDiData>?): ArrayList<SectionData> {
        val result = arrayListOf<SectionData>()

        // For example, units [BRAND, PRICE] yield a single BRAND section when the price processor
        // appends no holders.
        dataList?.forEach { item ->
            when (item.unitType) {
                FilterUnitType.CATEGORY_FILTER.unitType -> {
                    (item as? FilterDetailFrontCategoryDiData)?.let { addCategorySection(it, result) }
                }

                FilterUnitType.BRAND_FILTER.unitType -> {
                    (item as? FilterDetailFrontBrandDiData)?.let { addBrandSection(it, result) }
                }

                FilterUnitType.PRICE_FILTER.unitType -> {
                    (item as? FilterDetailFrontPriceDiData)?.let { addPriceSection(it, result) }
                }

                FilterUnitType.STYLE_FILTER.unitType -> {
                    (item as? FilterDetailFrontStyleDiData)?.let { addStyleSection(it, result) }
                }

                FilterUnitType.BENEFIT_FILTER.unitType -> {
                    (item as? FilterDetailFrontBenefitDiData)?.let { addBenefitSection(it, result) }
                }

                FilterUnitType.COMMON_FILTER.unitType -> {
                    (item as? FilterDetailFrontCommonDiData)?.let { addCommonSection(it, result) }
                }

                FilterUnitType.SHPP_FILTER.unitType -> {
                    (item as? FilterDetailFrontShppDiData)?.let { addShppSection(it, result) }
                }

                FilterUnitType.ITEM_FILTER.unitType -> {
                    (item as? FilterDetailFrontItemDiData)?.let { addItemSection(it, result) }
                }

                FilterUnitType.SIZE_FILTER.unitType -> {
                    (item as? FilterDetailFrontSizeDiData)?.let { addSizeSection(it, result) }
                }
            }
        }

        return result
    }

    private fun addCategorySection(
        data: FilterDetailFrontCategoryDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        // A fresh holder list is made for each unit. procInit appends into it, and if the list
        // stays empty, no section is added.
        val list = arrayListOf<HolderInfo>()

        categoryProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.CATEGORY)
    }

    private fun addBrandSection(
        data: FilterDetailFrontBrandDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        brandProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.BRAND)
    }

    private fun addPriceSection(
        data: FilterDetailFrontPriceDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        priceProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.PRICE)
    }

    private fun addStyleSection(
        data: FilterDetailFrontStyleDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        styleProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.STYLE)
    }

    private fun addBenefitSection(
        data: FilterDetailFrontBenefitDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        benefitProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.BENEFIT)
    }

    private fun addCommonSection(
        data: FilterDetailFrontCommonDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        commonProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.COMMON)
    }

    private fun addShppSection(
        data: FilterDetailFrontShppDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        shppProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.SHPP)
    }

    private fun addItemSection(
        data: FilterDetailFrontItemDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        itemProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.ITEM)
    }

    private fun addSizeSection(
        data: FilterDetailFrontSizeDiData,
        sectionList: ArrayList<SectionData>,
    ) {

        val list = arrayListOf<HolderInfo>()

        sizeProcessor.procInit(data, list)
        addSectionIfNotEmpty(sectionList, list, FilterSectionType.SIZE)
    }


    /**
     * The section id is the enum ordinal, so reordering FilterSectionType changes the id given to
     * each kind of section.
     */
    private fun addSectionIfNotEmpty(
        sectionList: ArrayList<SectionData>,
        holderList: ArrayList<HolderInfo>,
        section: FilterSectionType,
    ) {
        if (holderList.isNotEmpty()) {
            sectionList.add(
                SectionInfoFactory.toSectionInfo(holderList, section.ordinal).apply {
                    // Every section added here gets a spacer holder as its header.
                    headerInfo = ItemViewFactory.create(SpacerViewHolder2::class.java)
                }
            )
        }
    }

    /**
     * Must be called before procTab for tabs to get log data. Calling it again replaces the
     * provider for all later reads.
     */
    fun setLogProvider(logProvider: ReactingBridgeHandler) {
        this.logProvider = logProvider
    }
}
