package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import com.minolio.feature.legacy.presentation.constants.ModuleData
import kr.co.minolio.R

/**
 * Maps the LNB filter modules to the rows of the filter panel. Each module is a group: a header
 * row (open when the server says so) whose child list holds the module's filters, as the row kind
 * its list calls for (categories, brands and a "more" row, sizes under the "my size" row, colour
 * chips, prices and the price range, view types, search within results, plain text filters).
 * A filter shows checked when the filter manager holds it.
 *
 * The categories (every depth) and the brands are kept in the filter manager for the sub panels.
 * Every row gets the panel's click listener for its binding.
 */
class LnbFilterParser(
    private val bridgeCallback: BridgeCallback,
    private val reacting: ReactingProvider,
    private val filterManager: FilterManager,
    private val moduleData: ModuleData,
    private val clickListener: LnbFilterClickListener
) {
    companion object {
        /** Columns of the colour and size chip grids; the other child lists have one. */
        private const val CHIP_SPAN_COUNT = 4
        private const val LIST_SPAN_COUNT = 1
    }

    fun mapToPresentation(dataList: ArrayList<ModuleLnbData>?, bridgeCallback: BridgeCallback): LnbFilterHermesModel {
        val categories = arrayListOf<FilterUiModel>()
        val brands = arrayListOf<FilterUiModel>()
        val rows = arrayListOf<AdapterItem>()

        dataList?.forEach { module ->
            mapModule(module, categories, brands)?.let { rows.add(it) }
        }

        filterManager.saveCategoryCache(categories)
        filterManager.saveBrandCache(brands)

        return LnbFilterHermesModel(null, null, dataList?.firstOrNull()?.tareaCd, rows)
    }

    /**
     * The same rows with their checked state taken again from the filter manager (after a sub
     * panel or the selected filter bar changed it); group rows keep their open state.
     */
    fun refreshLnbFilterData(hermesModel: LnbFilterHermesModel): LnbFilterHermesModel {
        hermesModel.sectionList?.forEach { row ->
            refreshChecked(row)
            row.childRecyclerViewState?.let { state ->
                @Suppress("UNCHECKED_CAST")
                val childState = state as AdapterDependencyHolder<AdapterItem>
                childState.currentList.forEach { refreshChecked(it) }
                childState.submitList(ArrayList(childState.currentList))
            }
        }
        return LnbFilterHermesModel(hermesModel.mainTitle, hermesModel.subTitle, hermesModel.getTareaCd(), hermesModel.sectionList)
    }

    private fun refreshChecked(row: AdapterItem) {
        when (row) {
            is LnbFilterRootUiData, is LnbFilterMySizeUiData, is LnbFilterMoreUiData -> Unit
            is LnbFilterViewTypeUiData -> row.checked = row.viewtype?.ordinal == currentViewType()
            is LnbFilterBaseUiData -> row.checked = filterManager.isSelectedFilter(row.type, row.id)
        }
    }

    /** The group row of [module], or null for a module without filters. */
    private fun mapModule(
        module: ModuleLnbData,
        categories: ArrayList<FilterUiModel>,
        brands: ArrayList<FilterUiModel>
    ): AdapterItem? {
        val children = arrayListOf<AdapterItem>()
        var spanCount = LIST_SPAN_COUNT

        when {
            module.categoryList != null -> module.categoryList.forEach { data ->
                children.add(createCategory(module, data, null, false, categories))
            }
            module.recomDispCategoryList != null -> module.recomDispCategoryList.forEach { data ->
                children.add(createCategory(module, data, null, true, null))
            }
            module.brandList != null -> {
                module.brandList.forEach { data ->
                    createFilter(LnbFilterBaseUiData(FilterKind.Checkable, R.layout.item_filter_detail_text_filter_inner), module, data)
                        .also { brands.add(it) }
                        .let { children.add(it) }
                }
                // More brands than the panel lists: the "more" row opens the brand sub panel.
                if (module.hasNext) {
                    children.add(LnbFilterMoreUiData(FilterKind.Default, R.layout.item_search_filter_page_more).apply {
                        key = module.filterType
                        name = module.title
                        logData = createLogData(module)
                        clickListener = this@LnbFilterParser.clickListener
                    })
                }
            }
            module.sizeList != null -> return createMySizeGroup(module, module.sizeList)
            module.colorFilterList != null -> {
                spanCount = CHIP_SPAN_COUNT
                module.colorFilterList.forEach { data ->
                    children.add(createFilter(LnbFilterColorUiData(FilterKind.Checkable, R.layout.item_filter_image), module, data).apply {
                        needStroke = data.borderWhite
                    })
                }
            }
            module.priceList != null -> {
                module.priceList.forEach { data ->
                    children.add(createFilter(LnbFilterPriceUiData(FilterKind.Default, R.layout.item_filter_radio_inner), module, data))
                }
                children.add(createPriceRange(module, module.priceList.firstOrNull()?.key))
            }
            module.researchList != null -> module.researchList.forEach { data ->
                children.add(createFilter(LnbFilterResearchUiData(FilterKind.Default, R.layout.item_filter_detail_text_filter), module, data))
            }
            module.viewType != null -> module.viewType.forEach { code ->
                createViewType(module, code)?.let { children.add(it) }
            }
            module.userMadeFilter != null -> children.add(
                createFilter(LnbFilterBaseUiData(FilterKind.Checkable, R.layout.item_filter_detail_user_made_filter), module, module.userMadeFilter)
            )
            else -> getTextFilterList(module)?.forEach { data ->
                children.add(createFilter(LnbFilterBaseUiData(FilterKind.Checkable, R.layout.item_filter_detail_text_filter_inner), module, data))
            }
        }

        if (children.isEmpty()) {
            return null
        }

        return LnbFilterRootUiData(FilterKind.Default, R.layout.item_filter_type).apply {
            id = module.filterType
            key = module.filterType
            name = module.title
            logData = createLogData(module)
            clickListener = this@LnbFilterParser.clickListener
            setChildRecyclerViewState(AdapterDependencyHolder<AdapterItem>(spanCount).apply { submitList(children) })
            // Set after the child list, which takes the open state from it.
            checked = module.isOpen
        }
    }

    /** The plain text filters a module carries, whichever list the server filled. */
    private fun getTextFilterList(module: ModuleLnbData): List<ModuleFilterData>? =
        module.siteList ?: module.benefitList ?: module.optionList ?: module.commonList
        ?: module.genderFilterList ?: module.patternFilterList ?: module.textileFilterList
        ?: module.styleList ?: module.clsList

    private fun <T : LnbFilterBaseUiData> createFilter(row: T, module: ModuleLnbData, data: ModuleFilterData): T =
        row.apply {
            id = data.value
            key = data.key
            value = data.value
            name = data.name
            parentValue = data.parentValue
            hasInherit = data.hasInherit == true
            hasImage = !data.frontOnImgUrl.isNullOrBlank()
            logData = createLogData(module)
            checked = filterManager.isSelectedFilter(type, id)
            clickListener = this@LnbFilterParser.clickListener
        }

    /**
     * A category row and, below it, its subcategories (childList, else children), linked both
     * ways; with [cache] every depth is added to it.
     */
    private fun createCategory(
        module: ModuleLnbData,
        data: ModuleFilterData,
        parent: LnbFilterCategoryUiData?,
        recommended: Boolean,
        cache: ArrayList<FilterUiModel>?
    ): LnbFilterCategoryUiData {
        val layoutId = if (recommended) R.layout.item_filter_detail_category_filter_recom else R.layout.item_filter_category
        val category = createFilter(LnbFilterCategoryUiData(FilterKind.Default, layoutId), module, data).apply {
            id = data.dispCtgId.takeUnless { it.isNullOrEmpty() } ?: data.value
            name = data.dispCtgNm.takeUnless { it.isNullOrEmpty() } ?: data.name
            dispCtgLvl = data.dispCtgLvl.orEmpty()
            this.parent = parent
            this.recommended = recommended
            checked = filterManager.isSelectedFilter(type, id)
        }
        cache?.add(category)
        val subList = data.childList?.takeIf { it.isNotEmpty() } ?: data.children
        subList?.forEach { child ->
            category.childList.add(createCategory(module, child, category, recommended, cache))
        }
        return category
    }

    /**
     * The "my size" row of a size module: it holds the sizes, the user's own sizes marked.
     */
    private fun createMySizeGroup(module: ModuleLnbData, sizeList: List<ModuleFilterData>): AdapterItem? {
        if (sizeList.isEmpty()) {
            return null
        }
        val sizes = sizeList.map { data ->
            createFilter(LnbFilterSizeUiData(FilterKind.Checkable, R.layout.item_filter_detail_text_filter_inner), module, data).apply {
                isMySize = data.mySizeYn == "Y"
            }
        }
        return LnbFilterMySizeUiData(FilterKind.Default, R.layout.list_item_search_lnb_size_filter_recycler_low).apply {
            id = module.filterType
            key = module.filterType
            name = module.title
            logData = createLogData(module)
            clickListener = this@LnbFilterParser.clickListener
            setChildRecyclerViewState(AdapterDependencyHolder<AdapterItem>(CHIP_SPAN_COUNT).apply { submitList(sizes) })
        }
    }

    /** The price range row under the prices; a range already chosen shows its bounds. */
    private fun createPriceRange(module: ModuleLnbData, priceKey: String?): LnbFilterPriceRangeUiData =
        LnbFilterPriceRangeUiData(FilterKind.Default, R.layout.item_filter_detail_price_filter).apply {
            key = priceKey
            logData = createLogData(module)
            clickListener = this@LnbFilterParser.clickListener
            filterManager.getSelectedFilterList(this)
                .firstNotNullOfOrNull { it as? LnbFilterPriceRangeUiData }
                ?.let { chosen ->
                    val min = chosen.minPrice
                    val max = chosen.maxPrice
                    if (min != null && max != null) {
                        updatePrice(min, max)
                        checked = true
                    }
                }
        }

    /** A view type row for the server's code ("lst", "thmb", "big"); an unknown code gives none. */
    private fun createViewType(module: ModuleLnbData, code: String): LnbFilterViewTypeUiData? {
        val type = SearchListViewType.values().firstOrNull { it.code == code } ?: return null
        return LnbFilterViewTypeUiData(FilterKind.Body, R.layout.item_filter_radio_inner).apply {
            viewtype = type
            id = type.code
            key = module.filterType
            value = type.code
            name = type.getViewtypeName()
            logData = createLogData(module)
            checked = type.ordinal == currentViewType()
            clickListener = this@LnbFilterParser.clickListener
        }
    }

    /** Each row's own log, so a click log filled in for one row leaves the others as they are. */
    private fun createLogData(module: ModuleLnbData): ReactingLogData? =
        reacting.makeDefaultReactingBuilder(module.tareaCd, getCommType())?.get()

    /** The content type of the screen the panel filters: a search word or a category. */
    private fun getCommType(): String? = when (moduleData) {
        is ModuleData.Search -> "srchwd"
        is ModuleData.Category -> "disp_ctg"
        else -> null
    }

    private fun currentViewType(): Int =
        SearchViewTypeUtil.getSearchViewType(bridgeCallback.displayMall.siteNo)
}
