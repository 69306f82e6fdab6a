package unnamed

import com.minolio.feature.legacy.data.entity.BrandSearchFilter
import com.minolio.feature.legacy.data.entity.CategoryFilter
import com.minolio.feature.legacy.data.entity.CurrentSelectedFilter
import com.minolio.feature.legacy.data.entity.FilterList
import com.minolio.feature.legacy.data.entity.IFilterItem
import com.minolio.feature.legacy.data.entity.ItemTagObject
import com.minolio.feature.legacy.data.entity.PriceGroupFilter

/**
 * Puts a list screen's chosen filters (its [CurrentSelectedFilter]) on a list or filter request.
 * Every key is given by the caller, and a null key leaves that kind of filter out of the request.
 * Filters with several picks go as one value, the ids joined by [SEPARATOR]; a kind with no pick
 * puts nothing.
 */
object FilterParamAppender {

    const val SEPARATOR = "|"

    /** The query type of the side filter panel's size chips. */
    private const val QUERY_TYPE_SIZE = 9

    /**
     * The single-choice filters, each under its own key: the sorting (under [sortKey] when given),
     * the list option, the department store branch, the department/outlet tab and the pickup tab.
     */
    @JvmStatic
    fun appendFilterParams(filter: CurrentSelectedFilter?, params: RequestParams, sortKey: String?) {
        if (filter == null) return
        filter.sortingFilter?.let { putOption(params, sortKey ?: it.key, it) }
        for (option in listOf(filter.optionFilter, filter.deptBranch, filter.departmentFilter, filter.pickuTabFilter)) {
            option?.let { putOption(params, it.key, it) }
        }
    }

    /** The picked combination categories (query type 6) under [key]. */
    @JvmStatic
    fun addClsFilterParams(filter: CurrentSelectedFilter?, params: RequestParams, key: String?) {
        if (filter == null || key == null) return
        val ids = filter.clsNewFilterList?.map { it.id }
            ?: filter.clsFilterList?.map { it.value }
        putJoined(params, key, ids)
    }

    /**
     * The picks of the tag list, by query type: category (13) under [ctgIdKey] and [ctgLvKey],
     * list option (4) under [optionKey], department/outlet/pickup (8, 14, 29) under [deptKey],
     * brands (12) under [brandKey], the mall (1) under [siteKey], benefits (2) under [benefitKey],
     * the price range (3) under [minPrcKey] and [maxPrcKey], and the research words kept in
     * [reSearchList] (or, without it, those of the list) under [researchKey].
     */
    @JvmStatic
    fun appendDetailFilterParams(
        tags: List<ItemTagObject>?,
        params: RequestParams,
        reSearchList: List<FilterList>?,
        ctgIdKey: String?,
        ctgLvKey: String?,
        optionKey: String?,
        deptKey: String?,
        brandKey: String?,
        siteKey: String?,
        benefitKey: String?,
        minPrcKey: String?,
        maxPrcKey: String?,
        researchKey: String?
    ) {
        appendDetailFilterParams_For_Search(
            tags, params, reSearchList, ctgIdKey, ctgLvKey, optionKey, deptKey, brandKey, siteKey,
            benefitKey, minPrcKey, maxPrcKey, researchKey, null, null
        )
    }

    /**
     * [appendDetailFilterParams] for the search result: the research words go under [includeKey]
     * except the excluded ones (query type 25), which go under [excludeKey], and the eco-friendly
     * picks (23) go under [ecoKey].
     */
    @JvmStatic
    fun appendDetailFilterParams_For_Search(
        tags: List<ItemTagObject>?,
        params: RequestParams,
        reSearchList: List<FilterList>?,
        ctgIdKey: String?,
        ctgLvKey: String?,
        optionKey: String?,
        deptKey: String?,
        brandKey: String?,
        siteKey: String?,
        benefitKey: String?,
        minPrcKey: String?,
        maxPrcKey: String?,
        includeKey: String?,
        excludeKey: String?,
        ecoKey: String?
    ) {
        if (tags == null) return
        val category = tags.firstOrNull { it.queryType == ItemTagObject.QUERY_TYPE_CATEGORY }?.item as? CategoryFilter
        if (category != null) {
            ctgIdKey?.let { params.put(it, category.dispCtgId) }
            ctgLvKey?.let { params.put(it, category.dispCtgLvl) }
        }
        optionKey?.let { putJoined(params, it, valuesOf(tags, ItemTagObject.QUERY_TYPE_OPTION_FILTER)) }
        deptKey?.let {
            putJoined(
                params, it,
                valuesOf(tags, ItemTagObject.QUERY_TYPE_DEPARTMENT, ItemTagObject.QUERY_TYPE_PICKU, ItemTagObject.QUERY_TYPE_PICKU_TAB)
            )
        }
        brandKey?.let { key ->
            putJoined(params, key, tags.filter { it.queryType == ItemTagObject.QUERY_TYPE_BRAND }
                .mapNotNull { (it.item as? BrandSearchFilter)?.id })
        }
        siteKey?.let { key ->
            val mall = tags.firstOrNull { it.queryType == ItemTagObject.QUERY_TYPE_MALL }?.item as? IFilterItem
            if (mall != null && !mall.id.isNullOrEmpty()) params.put(key, mall.id)
        }
        benefitKey?.let { putJoined(params, it, valuesOf(tags, ItemTagObject.QUERY_TYPE_BENEFIT)) }
        val price = tags.firstOrNull { it.queryType == ItemTagObject.QUERY_TYPE_PRICE }?.item as? PriceGroupFilter
        if (price != null) {
            minPrcKey?.let { if (!price.minPrc.isNullOrEmpty()) params.put(it, price.minPrc) }
            maxPrcKey?.let { if (!price.maxPrc.isNullOrEmpty()) params.put(it, price.maxPrc) }
        }
        val excluded = tags.filter { it.queryType == ItemTagObject.QUERY_TYPE_EXCLUDE_SEARCH }
            .mapNotNull { (it.item as? FilterList)?.name }
        val researched = reSearchList?.map { it.name }
            ?: tags.filter { it.queryType == ItemTagObject.QUERY_TYPE_RESEARCH }.mapNotNull { (it.item as? FilterList)?.name }
        includeKey?.let { putJoined(params, it, researched.filter { name -> name !in excluded }) }
        excludeKey?.let { putJoined(params, it, excluded) }
        ecoKey?.let { key ->
            putJoined(params, key, tags.filter { it.queryType == ItemTagObject.QUERY_TYPE_ECO }
                .mapNotNull { (it.item as? IFilterItem)?.id })
        }
    }

    /** The picks that the side filter panel's groups are built on, under the search keys. */
    @JvmStatic
    fun appendLNBFilterParamsForSearch(tags: List<ItemTagObject>?, params: RequestParams) {
        appendDetailFilterParams_For_Search(
            tags, params, null, "ctgId", "ctgLv", null, null, "brand", "filterSiteNo",
            "benefit", "minPrc", "maxPrc", "include", "exclude", "ecofilter"
        )
    }

    /**
     * The search result's extra picks: the size chips (query type 9) under [sizeKey], the brands
     * under [brandKey] and the combination categories under [clsKey].
     */
    @JvmStatic
    fun appendFilterParams_Expanded_For_Search(
        filter: CurrentSelectedFilter?,
        params: RequestParams,
        sizeKey: String?,
        brandKey: String?,
        clsKey: String?
    ) {
        if (filter == null) return
        sizeKey?.let { key ->
            putJoined(params, key, filter.itemTagObjectList.filter { it.queryType == QUERY_TYPE_SIZE }
                .mapNotNull { (it.item as? FilterList)?.value })
        }
        brandKey?.let { appendFilterParams_Brand(filter.brandSearchIds, params, it) }
        addClsFilterParams(filter, params, clsKey)
    }

    /** The picked brand ids under [key]. */
    @JvmStatic
    fun appendFilterParams_Brand(brandIds: Collection<String>?, params: RequestParams, key: String?) {
        if (key == null) return
        putJoined(params, key, brandIds?.toList())
    }

    /** The fashion style picks (color, pattern and material labels) under [key]. */
    @JvmStatic
    fun appendFilterParams_STYLE(filter: CurrentSelectedFilter?, params: RequestParams, key: String?) {
        if (filter == null || key == null) return
        val labels = listOfNotNull(filter.colorStyleFilterList, filter.patternStyleFilter, filter.materialStyleFilter).flatten()
        putJoined(params, key, labels.map { it.id })
    }

    /** The picked tags under [key]. */
    @JvmStatic
    fun appendFilterParams_TAG(filter: CurrentSelectedFilter?, params: RequestParams, key: String?) {
        if (filter == null || key == null) return
        putJoined(params, key, filter.tagNmFilter?.map { it.id })
    }

    /** The picked eco-friendly filters under [key]. */
    @JvmStatic
    fun appendFilterParams_Eco(filter: CurrentSelectedFilter?, params: RequestParams, key: String?) {
        if (filter == null || key == null) return
        putJoined(params, key, filter.ecoFilterList?.map { it.id })
    }

    /**
     * The picks of the common (Casamia) filters: for each entry of [commonFilterList] (the
     * panel's entries, tag "KEY" the request key, item the groups and their leaves), the ids of
     * the leaves in [selected] under that entry's key, in the panel's order.
     */
    @JvmStatic
    fun appendFilterParams_Casamia(
        commonFilterList: List<ItemTagObject>?,
        selected: List<ItemTagObject>?,
        params: RequestParams
    ) {
        if (commonFilterList == null || selected.isNullOrEmpty()) return
        val selectedKeys = selected.mapNotNull { (it.item as? FilterList)?.let { f -> f.key + f.id } }.toSet()
        for (entry in commonFilterList) {
            val key = entry.getTag("KEY") as? String ?: continue
            val leaves = (entry.item as? List<*>).orEmpty()
                .flatMap { group -> ((group as? ItemTagObject)?.item as? List<*>).orEmpty() }
                .mapNotNull { (it as? ItemTagObject)?.item as? FilterList }
            putJoined(params, key, leaves.filter { it.key + it.id in selectedKeys }.map { it.id })
        }
    }

    private fun putOption(params: RequestParams, key: String?, option: FilterList) {
        if (!key.isNullOrEmpty() && !option.value.isNullOrEmpty()) params.put(key, option.value)
    }

    private fun valuesOf(tags: List<ItemTagObject>, vararg queryTypes: Int): List<String> =
        tags.filter { it.queryType in queryTypes }.mapNotNull { (it.item as? FilterList)?.value }

    private fun putJoined(params: RequestParams, key: String, ids: List<String?>?) {
        val values = ids.orEmpty().filterNot { it.isNullOrEmpty() }.distinct()
        if (values.isNotEmpty()) params.put(key, values.joinToString(SEPARATOR))
    }
}
