/*
 * Turns a filter detail screen's nested unit lists into sections of view-holder rows, and pairs
 * each row with reacting log data when a log provider is present. procItem walks each inner unit
 * list and dispatches each unit by its unitType to one private add method. Each add method appends
 * rows to a shared holderList, which is then wrapped into a section keyed by sectionHelper.
 * getCategoryFilterChildren and getSelectFilterChildren are called separately with a row's UI
 * data, and they build that row's child rows one level deeper. Every log lookup uses safe calls on
 * logProvider, so a null provider leaves the log fields null instead of failing.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.categoryfilter.CategoryFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.colorfilter.ColorFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting.CustomSettingDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.pricefilter.PriceFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.selectfilter.SelectFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.textfilter.TextFilterDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.usermadefilter.UserMadeFilterDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import kotlin.math.roundToInt
import unnamed.HolderFactory.Companion as HolderInfoHelper
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.FilterUiMapper.getTextFilterUiData
import unnamed.UserMadeFilterUiMapper.getUserMadeFilterUiData

/**
 * sectionHelper supplies one key for each section built in procItem. When logProvider is null,
 * every row is built with null log data.
 */
class FilterSectionBuilder(private val sectionHelper: SectionKeyManager, private val logProvider: LogProvider?) {
    /**
     * Appends the recommended category rows, then a spacer, then the top-level category rows. Rows
     * are gathered in two temporary lists first so this order holds. The spacer is added only when
     * at least one recommendation mapped, so with no recommendations the prior rows follow
     * directly.
     */
    private fun addCategoryFilters(categoryFilter: CategoryFilterDiData, holderList: ArrayList<HolderInfo>) {
        val tempHolderList = ArrayList<HolderInfo>()
        val holderItems = ArrayList<HolderInfo>()
        categoryFilter.recomDispCategoryList?.let {
            // Trims the recommendations to count only when count is in 0..size and differs from
            // size. For example, with size 5, count 3 keeps the first three, while count 5, 7, -1
            // or null keeps all five. subList is a view over the source list, not a copy.
            val ignList = if (categoryFilter.count != null && it.size != categoryFilter.count && categoryFilter.count in 0..it.size) it.subList(0, categoryFilter.count) else it

            for(data in ignList) {
                // Each recommendation is mapped against the full dataList. A null result drops
                // that item and adds no row.
                getCategoryFilterRecomUiData(data, categoryFilter.dataList)?.let { data ->
                    tempHolderList.add(with(HolderInfoHelper) {
                        create(RecomCategoryViewHolder::class.java, data).setReacting(logData = logProvider?.getReactBuilder(data.targetOrigin, data.recomOrigin.unitText)?.get())
                    })
                }
            }
        }

        categoryFilter.dataList?.let {
            for (data in it) {
                // Top-level category rows start at depth 1 with no parent, and
                // getCategoryFilterChildren later adds one to this depth.
                getCategoryFilterPriorUiData(data, null, 1)?.let { data ->
                    holderItems.add(with(HolderInfoHelper) {
                        create(FilterCategoryViewHolder::class.java, data).setReacting(logData = logProvider?.getReactBuilder(data.origin)?.get())
                    })
                }
            }
        }

        if (tempHolderList.isNotEmpty()) {
            holderList.addAll(tempHolderList)
            holderList.add(HolderInfoHelper.create(DynamicSpaceHolder::class.java, 10.toPx().roundToInt()))
        }

        holderList.addAll(holderItems)
    }
    /**
     * Builds one chip-style row for the whole color list. Each chip first gets its own log data
     * from its origin, and the row itself gets a generic DtlInfo log.
     */
    private fun addColorFilter(colorFilter: ColorFilterDiData, holderList: ArrayList<HolderInfo>) {
        getColorFilterUiData(colorFilter.dataList)?.let {
            it.filterList.forEach { data -> data.logData = logProvider?.getReactBuilder(data.origin)?.get() }
            val holderInfo = HolderInfoHelper.create(TalkVoteFilterViewHolder::class.java, it).apply {
                this.logData = logProvider?.getReactBuilder(ReactingLogData.DtlInfo("text"))?.get()
            }
            holderList.add(holderInfo)
        }
    }
    /**
     * Adds at most one row. Its log carries a fixed unit text on top of the generic DtlInfo.
     */
    private fun addCustomSetting(customSetting: CustomSettingDiData, holderList: ArrayList<HolderInfo>) {
        getCustomSettingUiData(customSetting)?.let {
            val holderInfo = HolderInfoHelper.create(SizeSettingViewHolder::class.java, it).apply {
                this.logData = logProvider?.getReactBuilder(ReactingLogData.DtlInfo("text").setUnitText(
                    UnitTextInfo("tarea_addt_val", "MY신발사이즈설정"))
                )?.get()
            }
            holderList.add(holderInfo)
        }
    }
    /**
     * Adds one row per price item and skips items whose mapping returns null. The log is built
     * from the raw item, not from the mapped UI data.
     */
    private fun addPriceFilter(priceFilter: PriceFilterDiData, holderList: ArrayList<HolderInfo>) {
        priceFilter.dataList?.let {
            for (data in it) {
                data.getPriceFilterUiData()?.let { ui ->
                    holderList.add(with(HolderInfoHelper) {
                        create(FilterViewHolder5::class.java, ui).setReacting(logData = logProvider?.getReactBuilder(data)?.get())
                    })
                }
            }
        }
    }
    /**
     * Adds the top-level select rows. getSelectFilterChildren uses the same view holder for nested
     * levels.
     */
    private fun addSelectFilter(selectFilter: SelectFilterDiData, holderList: ArrayList<HolderInfo>) {
        selectFilter.dataList?.let {
            for (data in it) {
                getSelectFilterUiData(data)?.let { ui ->
                    holderList.add(with(HolderInfoHelper) {
                        create(FilterUnitViewHolder3::class.java, ui).setReacting(logData = logProvider?.getReactBuilder(data)?.get())
                    })
                }
            }
        }
    }
    /**
     * Works like addColorFilter, except that the fixed-width flag is copied onto the mapped data
     * before the row is created.
     */
    private fun addTextFilter(textFilter: TextFilterDiData, holderList: ArrayList<HolderInfo>) {
        getTextFilterUiData(textFilter.dataList)?.let {
            it.isFixedWidth = textFilter.isFixedWidth
            it.filterList.forEach { data -> data.logData = logProvider?.getReactBuilder(data.origin)?.get() }
            val holderInfo = HolderInfoHelper.create(FilterChipViewHolder::class.java, it).apply {
                this.logData = logProvider?.getReactBuilder(ReactingLogData.DtlInfo("text"))?.get()
            }
            holderList.add(holderInfo)
        }
    }
    /**
     * Title rows carry no log data, unlike the other units added here.
     */
    private fun addTitleUnit(titleUnit: TitleUnitDiData, holderList: ArrayList<HolderInfo>) {
        TitleUnitUiMapper.getTitleUnitUiData(titleUnit.maiTitleNm1)?.let {
            holderList.add(HolderInfoHelper.create(TitleViewHolder5::class.java, it))
        }
    }
    /**
     * Returns the rows for prior's children at prior.depth + 1, so a prior at depth 1 gets
     * children at depth 2. A null childList or null entries produce no rows.
     */
    fun getCategoryFilterChildren(prior: CategoryFilterPriorUiData): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()
        val depth = prior.depth + 1

        prior.origin.childList?.let {
            for (i in it) {
                i?.run {
                    // The level comes from dispCtgLvl via toIntDef, with the computed depth passed
                    // as its argument. A level below 3 yields another category row that can have
                    // children of its own. Any other level yields a leaf row built against
                    // prior.origin.
                    val currentDepth = dispCtgLvl.toIntDef(depth)
                    if (currentDepth < 3) {
                        getCategoryFilterPriorUiData(i, prior, depth)?.let { data ->
                            val holderInfo = with(HolderInfoHelper) {
                                create(FilterCategoryViewHolder::class.java, data).setReacting(logData = logProvider?.getReactBuilder(data.origin)?.get())
                            }
                            list.add(holderInfo)
                        }
                    }
                    else {
                        getCategoryFilterLeafUiData(i, prior.origin, depth)?.let { data ->
                            val holderInfo = with(HolderInfoHelper) {
                                create(FilterUnitViewHolder::class.java, data).setReacting(logData = logProvider?.getReactBuilder(data.origin)?.get())
                            }
                            list.add(holderInfo)
                        }
                    }
                }
            }
        }

        return list
    }
    /**
     * Builds the child rows of a select row. Each child is mapped on its own, and its prior and
     * depth are set afterwards, which replaces whatever the mapper put in those fields. For
     * example, a row at depth 0 yields children at depth 1.
     */
    fun getSelectFilterChildren(data: SelectFilterUiData): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()
        val depth = data.depth + 1

        data.origin.childList?.let {
            for (i in it) {
                getSelectFilterUiData(i)?.let { ui ->
                    ui.prior = data.origin
                    ui.depth = depth
                    val holderInfo = with(HolderInfoHelper) {
                        create(FilterUnitViewHolder3::class.java, ui).setReacting(logData = logProvider?.getReactBuilder(i)?.get())
                    }
                    list.add(holderInfo)
                }
            }
        }

        return list
    }
    /**
     * Adds at most one row. procItem checks the last row for this holder class when it decides on
     * the closing spacer.
     */
    private fun addUserMadeFilter(userMadeFilter: UserMadeFilterDiData, holderList: ArrayList<HolderInfo>) {
        getUserMadeFilterUiData(userMadeFilter.data)?.let {
            val holderInfo = with(HolderInfoHelper) {
                create(UserMadeFilterHolder::class.java, it).setReacting(logData = logProvider?.getReactBuilder(ReactingLogData.DtlInfo("text"))?.get())
            }
            holderList.add(holderInfo)
        }
    }

    /**
     * Each inner unit list becomes exactly one section, even when it is empty or yields no rows.
     * getSectionKey is called once per section, in order. A null screen or a null unitList returns
     * an empty list.
     */
    fun procItem(data: FilterDetailScreenDiData?): ArrayList<SectionInfo> {
        val tempSection = ArrayList<SectionInfo>()
        val section = data?.unitList.orEmpty()
        for (list in section) {
            val holderList = ArrayList<HolderInfo>()
            for(diData in list.orEmpty()) {
                // Units are skipped silently when their unitType is null or unlisted, or when
                // their class does not match their unitType. Units within a list keep their order.
                when(diData?.unitType) {
                    UnitType.CATEGORY_FILTER.unitType -> {
                        (diData as? CategoryFilterDiData)?.let { addCategoryFilters(it, holderList) }
                    }
                    UnitType.COLOR_FILTER.unitType -> {
                        (diData as? ColorFilterDiData)?.let { addColorFilter(it, holderList) }
                    }
                    UnitType.CUSTOM_SETTING.unitType -> {
                        (diData as? CustomSettingDiData)?.let { addCustomSetting(it, holderList) }
                    }
                    UnitType.PRICE_FILTER.unitType -> {
                        (diData as? PriceFilterDiData)?.let { addPriceFilter(it, holderList) }
                    }
                    UnitType.SELECT_FILTER.unitType -> {
                        (diData as? SelectFilterDiData)?.let { addSelectFilter(it, holderList) }
                    }
                    UnitType.TEXT_FILTER.unitType -> {
                        (diData as? TextFilterDiData)?.let { addTextFilter(it, holderList) }
                    }
                    UnitType.TITLE_UNIT.unitType -> {
                        (diData as? TitleUnitDiData)?.let { addTitleUnit(it, holderList) }
                    }
                    UnitType.USERMADE_FILTER.unitType -> {
                        (diData as? UserMadeFilterDiData)?.let { addUserMadeFilter(it, holderList) }
                    }
                }
            }
            tempSection.add(with(HolderInfoHelper) { holderList.toSectionInfo(sectionHelper.getSectionKey()) })
        }

        // 마지막 유닛이 사용자 필터가 아니면 하단 여백을 추가
        tempSection.lastOrNull()?.let {
            // When bodyList is null, the check compares null against the holder class, so the
            // footer spacer is still set.
            if (it.bodyList?.lastOrNull()?.clazz != UserMadeFilterHolder::class.java) { it.footerInfo = HolderInfoHelper.create(DynamicSpaceHolder::class.java, 180.toPx().roundToInt()) }
        }

        return tempSection
    }
}
