package unnamed

import android.view.View
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData

/**
 * Maps the units of a category result page to the rows of the category list's sections: the
 * products go to the body, laid out for the list's view type (the pick made in the app, else the
 * server's default), ranked on across pages. The floating filter and the popup notice a unit
 * carries are handed back for the screen.
 *
 * The category id, filter managers, callback and LNB listener are those of the category screen;
 * the rows this parser builds don't call back into them.
 */
class CategoryParser(
    ctgId: String,
    private val reactingProvider: ReactingProvider,
    filterManager: FilterManager,
    filterParamsManager: FilterParamsManager,
    callback: Callback,
    private val bridgeCallback: BridgeCallback,
    lnbListener: LnbStateListener
) {
    /** What the rows of the category list ask of their view model. */
    interface Callback {
        /** Rebuilds the body section, after the list's view type changed. */
        fun refreshBodySection()

        /** Opens the LNB filter panel for the filter's detail URL. */
        fun onFilterDetailClicked(url: String)

        /** Opens the category ctgId. */
        fun onCategoryClicked(ctgId: String)

        /** Opens the layer anchored at view. */
        fun onLayerOpenButtonClicked(view: View?)

        fun scrollToPosition(position: Int)

        /** A category of a grid unit: its category, else its link. */
        fun onGridCategoryClicked(item: DisplayCategoryItemDiData)

        /** Opens a native landing URL. */
        fun onNativeLanding(url: String)
    }

    /** One page of the response: its units, whether it is the first page, whether more follow. */
    class Input(
        val commonData: ArrayList<ModuleResultData>?,
        val isFirstPage: Boolean,
        val hasNext: Boolean
    )

    /** The rows of each section, the floating filter and the popup notice of the page. */
    class Output(
        val sectionMap: Map<SectionType, ArrayList<HolderInfo>>,
        val floatingInfo: ModuleFilterData?,
        val popupNotice: PopupItem?
    )

    /** Products shown so far, the rank of the next one. */
    private var productCount = 0

    /** The server's default view type, kept from the first page for the pages after it. */
    private var fixedViewType: String? = null

    fun mapToPresentation(input: Input, bridgeCallback: BridgeCallback): Output {
        if (input.isFirstPage) {
            productCount = 0
            fixedViewType = null
        }
        ModuleResultRows.findFixedViewType(input.commonData)?.let { fixedViewType = it }

        val viewType = currentViewType()
        val body = arrayListOf<HolderInfo>()
        input.commonData?.forEach { module ->
            val rows = ModuleResultRows.getProductRows(module, viewType, productCount, "disp_ctg", reactingProvider, bridgeCallback)
            productCount += rows.size
            body.addAll(rows)
        }

        return Output(
            sectionMap = mapOf(SectionType.BODY to body),
            floatingInfo = ModuleResultRows.findFloatingInfo(input.commonData),
            popupNotice = findPopupNotice(input.commonData)
        )
    }

    /**
     * The body rows laid out again for the current view type (after the user changed it), as a
     * new body section; null when there is no body to lay out.
     */
    fun copyBodyList(bodyList: List<HolderInfo>?): Pair<SectionType, SectionInfo>? {
        if (bodyList.isNullOrEmpty()) {
            return null
        }
        return SectionType.BODY to SectionInfoFactory.toSectionInfo(ModuleResultRows.respan(bodyList, currentViewType()))
    }

    /** The first unit's popup (title and page URL); a unit without a URL has none. */
    private fun findPopupNotice(dataList: List<ModuleResultData>?): PopupItem? =
        dataList?.firstOrNull { !it.gmPopUrl.isNullOrBlank() }?.let { PopupItem(it.gmPopTitle, it.gmPopUrl) }

    /** The pick made in the app, else the server's default, else the pick kept for the mall. */
    private fun currentViewType(): Int = SearchViewTypeUtil.getCurrent(
        SearchViewTypeUtil.getSearchViewType(bridgeCallback.displayMall.siteNo),
        fixedViewType
    )
}
