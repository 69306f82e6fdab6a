/*
 * Turns category filter data into view-holder entries for a filter screen. procInit builds
 * recommended-category entries and top-level category entries, attaching reacting log data to each
 * entry. The recommended entries are marked with a recom flag and badge. It then appends the
 * recommendations, a spacer and the regular entries, in that order. procChildren expands one
 * category entry into its children, making category entries below depth 3 and leaf unit entries
 * from depth 3 on. The log provider property is read again for each entry, and a null provider
 * leaves that entry's log null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemUnitTextDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.category.FilterDetailFrontCategoryDiData
import kotlin.math.roundToInt
import unnamed.ItemViewFactory as HolderInfoProvider
import unnamed.ResourceUtil.getString
import kotlin.reflect.KProperty0

class FilterCategoryProcessor(val logProvider: KProperty0<ReactingBridgeHandler?>) {

    fun procInit(diData: FilterDetailFrontCategoryDiData, holderList: ArrayList<HolderInfo>) {
        val recomHolders: MutableList<HolderInfo?> = ArrayList<HolderInfo?>()
        val holders: MutableList<HolderInfo?> = ArrayList<HolderInfo?>()
        var recomTempList: List<FilterUnitItemDiData?>? = diData.recomDispCategoryList
        if (recomTempList != null) {
            // Trim the recommended list to the given count when that count lies within the list's bounds
            if (diData.count != null) {
                // For a list of 5: a count of 3 keeps the first three, a count of 0 keeps none,
                // and a count of 7 or -1 falls outside 0..5 and leaves the list unchanged.
                if (recomTempList.size != diData.count && IntRange(0, recomTempList.size).contains(diData.count)) {
                    recomTempList = recomTempList.subList(0, diData.count)
                }
            }
            for (item in recomTempList) {
                item?.run {
                    // This overwrites each recommended item's unitText in place with a single
                    // recom_yn = Y entry, and the reacting builder below reads that text.
                    unitText = arrayListOf(BaseClientModuleItemUnitTextDiData("recom_yn", "Y"))
                }
                item?.badgeText = getString(R.string.filter_detail_recom)

                // Recommended UI data is built against the full dataList, and a null result drops
                // that item without adding a holder.
                val recomUiData = getCategoryFilterRecomUiData(item, diData.dataList)
                if (recomUiData != null) {
                    var providedUnit = HolderInfoProvider.create(RecomCategoryViewHolder::class.java, recomUiData)
                    var unitLog: ReactingLogData? = null
                    // The builder is keyed by target origin and recom unit text; with no provider
                    // or builder, unitLog stays null and setReacting still receives null.
                    logProvider.get()?.getReactBuilder(recomUiData.targetOrigin, recomUiData.recomOrigin.unitText)?.run {
                        unitLog = this.get()
                    }
                    providedUnit = HolderInfoProvider.setReacting(providedUnit, unitLog)
                    recomHolders.add(providedUnit)
                }
            }
        }

        val dataList = diData.dataList
        if (dataList != null) {
            for (item in dataList) {
                if (item != null) {
                    // Top-level categories have no parent prior and start at depth 1, which
                    // procChildren increments for each level below.
                    val uiData = getCategoryFilterPriorUiData(item, null, 1)
                    if (uiData != null) {
                        var providedUnit = HolderInfoProvider.create(FilterCategoryViewHolder::class.java, uiData)
                        var unitLog: ReactingLogData? = null
                        logProvider.get()?.getReactBuilder(uiData.origin)?.run {
                            unitLog = this.get()
                        }
                        providedUnit = HolderInfoProvider.setReacting(providedUnit, unitLog)

                        holders.add(providedUnit)
                    }
                }
            }
        }
        // The spacer, sized by converting 10 with toPx and rounding, is added only when at least
        // one recommended entry exists, so it separates them from the regular entries.
        if (recomHolders.isNotEmpty()) {
            holderList.addAll(recomHolders.filterNotNull())
            holderList.add(HolderInfoProvider.create(DynamicSpaceHolder::class.java, 10.toPx().roundToInt()))
        }
        holderList.addAll(holders.filterNotNull())
    }

    fun procChildren(prior: CategoryFilterPriorUiData): ArrayList<HolderInfo> {
        val children = ArrayList<HolderInfo>()
        // Children sit one level below the parent: a depth-1 parent yields depth-2 category
        // entries, and a depth-2 parent yields depth-3 leaf entries.
        val depth = prior.depth + 1
        prior.origin.childList?.forEach { child ->
            if (child != null) {
                if (depth < 3) {
                    val unitDataPrior = getCategoryFilterPriorUiData(child, prior, depth)
                    if (unitDataPrior != null) {
                        var uiUnitPrior = HolderInfoProvider.create(FilterCategoryViewHolder::class.java, unitDataPrior)
                        var unitLog: ReactingLogData? = null
                        logProvider.get()?.getReactBuilder(unitDataPrior.origin)?.run {
                            unitLog = this.get()
                        }
                        uiUnitPrior = HolderInfoProvider.setReacting(uiUnitPrior, unitLog)
                        children.add(uiUnitPrior)
                    }
                } else {
                    // Leaf entries receive the parent's origin item rather than its prior UI data,
                    // unlike the category branch.
                    val unitDataLeaf = getCategoryFilterLeafUiData(child, prior.origin, depth)
                    if (unitDataLeaf != null) {
                        var uiUnitLeaf = HolderInfoProvider.create(FilterUnitViewHolder::class.java, unitDataLeaf)
                        var unitLog: ReactingLogData? = null
                        logProvider.get()?.getReactBuilder(unitDataLeaf.origin)?.run {
                            unitLog = this.get()
                        }
                        uiUnitLeaf = HolderInfoProvider.setReacting(uiUnitLeaf, unitLog)
                        children.add(uiUnitLeaf)
                    }
                }
            }
        }
        // Null children and null UI data are skipped, so a null or empty childList gives an empty
        // list.
        return children
    }
}
