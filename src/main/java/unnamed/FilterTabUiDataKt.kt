/*
 * Turns filter detail data into tab UI data, one tab item per valid entry. The brand and client
 * builders index tabs by list position and fix the fragment class. The front builder instead looks
 * the entry's unitType up in FilterUnitType and maps it through toFilterTabType. That lookup picks
 * the tab's fragment class and its index. Each builder returns null rather than an empty
 * FilterDetailTabUiData.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.brand.presentation.fragment.FilterDetailBrandFrontContentFragment
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import com.minolio.feature.filter.detail.client.presentation.fragment.FilterDetailClientContentFragment
import unnamed.FilterUnitType as FilterType

/**
 * A null receiver gives null. The when has no else branch, so every new FilterUnitType constant
 * needs a branch here before this compiles.
 */
fun FilterType?.toFilterTabType(): FilterDetailTabs? {
    return this?.let {
        when (it) {
            FilterType.CATEGORY_FILTER -> FilterDetailTabs.CATEGORY
            FilterType.BRAND_FILTER -> FilterDetailTabs.BRAND
            FilterType.PRICE_FILTER -> FilterDetailTabs.PRICE
            FilterType.STYLE_FILTER -> FilterDetailTabs.STYLE
            FilterType.SHPP_FILTER -> FilterDetailTabs.SHPP
            FilterType.BENEFIT_FILTER -> FilterDetailTabs.BENEFIT
            FilterType.COMMON_FILTER -> FilterDetailTabs.COMMON
            FilterType.ITEM_FILTER -> FilterDetailTabs.ITEM
            FilterType.SIZE_FILTER -> FilterDetailTabs.SIZE
        }
    }
}

/**
 * Builds brand-front tabs from every non-null component with a non-empty filterType and title. The
 * index is the component's position in dataList, counting skipped entries, so [A, null, B] yields
 * indices 0 and 2.
 */
fun getFilterBrandFrontTabUiData(data: FilterDetailDiData?): FilterDetailTabUiData? {
    if (data == null) return null

    val filterDetailTabItemUiDataArryalist = ArrayList<FilterDetailTabItemUiData>()

    data.dataList?.let {
        if (it.isNotEmpty()) {
            for ((componentsIndex, component) in it.withIndex()) {
                if (component != null) {
                    val unitType = component.filterType
                    val key = component.title

                    if (!unitType.isNullOrEmpty() && !key.isNullOrEmpty()) {
                        // A missing unitInx becomes -1.
                        val tabItemData = FilterDetailTabItemUiData(
                            FilterDetailBrandFrontContentFragment::class.java, componentsIndex, unitType, key,
                            component.unitInx?.toInt() ?: -1
                        )
                        filterDetailTabItemUiDataArryalist.add(tabItemData)
                    }
                }
            }
        }
    }

    // Null input and input with no valid component both end as null, never as an empty tab list.
    return if (filterDetailTabItemUiDataArryalist.isNotEmpty()) FilterDetailTabUiData(
        filterDetailTabItemUiDataArryalist
    ) else null
}

/**
 * Same rules as the brand builder, but every tab opens FilterDetailClientContentFragment.
 */
fun getFilterDetailClientTabUiData(data: FilterDetailDiData?): FilterDetailTabUiData? {
    if (data == null) return null

    val filterDetailTabItemUiDataArryalist = ArrayList<FilterDetailTabItemUiData>()

    data.dataList?.let {
        if (it.isNotEmpty()) {
            for ((componentsIndex, component) in it.withIndex()) {
                if (component != null) {
                    val unitType = component.filterType
                    val key = component.title

                    if (!unitType.isNullOrEmpty() && !key.isNullOrEmpty()) {
                        val tabItemData = FilterDetailTabItemUiData(
                            FilterDetailClientContentFragment::class.java, componentsIndex, unitType, key,
                            component.unitInx?.toInt() ?: -1
                        )
                        filterDetailTabItemUiDataArryalist.add(tabItemData)
                    }
                }
            }
        }
    }
    return if (filterDetailTabItemUiDataArryalist.isNotEmpty()) FilterDetailTabUiData(
        filterDetailTabItemUiDataArryalist
    ) else null
}

/**
 * Items also need a non-empty inner dataList and a unitType that names a FilterUnitType constant.
 */
fun getFilterDetailFrontTabUiData(
    dataList: ArrayList<out BaseFilterDetailFrontItemDiData>?
): FilterDetailTabUiData? {
    val filterDetailTabItemUiDataArryalist = ArrayList<FilterDetailTabItemUiData>()

    dataList?.forEach { item ->
        item?.let {
            val filterType = it.filterType
            val key = it.title

            // Unknown or missing unit types are skipped
            val unitIt = try {
                // valueOf matches the constant name exactly and is case-sensitive, so
                // "brand_filter" throws. The empty-string fallback for null also throws, and both
                // land in the catch.
                FilterType.valueOf(it.unitType ?: "")
            } catch (e: Exception) {
                null
            }

            val unit = unitIt?.toFilterTabType()
            if (!filterType.isNullOrEmpty()
                && !key.isNullOrEmpty()
                && unit != null
                && !it.dataList.isNullOrEmpty()
            ) {
                // The index is the tab enum's ordinal, not the list position. Two BRAND_FILTER
                // items therefore share the BRAND ordinal, and their order follows the input list.
                val tabItemData = FilterDetailTabItemUiData(
                    unit.clazz, unit.ordinal, filterType, key, it.unitInx?.toInt() ?: -1
                )
                filterDetailTabItemUiDataArryalist.add(tabItemData)
            }
        }
    }

    return if (filterDetailTabItemUiDataArryalist.isNotEmpty()) FilterDetailTabUiData(
        filterDetailTabItemUiDataArryalist
    )
    else null
}
