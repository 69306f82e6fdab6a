package unnamed

import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Maps the units of a search result page to the rows of the result list's sections: the products
 * go to the body, laid out for the list's view type (the user's pick for the mall, else the
 * server's default), ranked on across pages. The floating filter a unit carries is handed back
 * for the screen's floating button.
 *
 * The query, filter manager, click and keyword listeners and the module data are those of the
 * result screen; the rows this parser builds don't call back into them.
 */
class SearchResultParser(
    query: String,
    private val reactingProvider: ReactingProvider,
    filterManager: FilterManager,
    clickListener: SearchResultClickListener,
    private val bridgeCallback: BridgeCallback,
    keywordListener: KeywordListener,
    moduleData: ModuleData.Search
) {
    /** One page of the response: its units, whether it starts the list anew, the corrected keyword. */
    class Input(
        val dataList: ArrayList<ModuleResultData>?,
        val initialFetch: Boolean,
        val replaceKeyword: String?
    )

    /** The rows of each section (null or empty leaves the section as it is) and the floating filter. */
    class Presentation(
        val sectionMap: Map<SectionType, ArrayList<HolderInfo>?>,
        val floatingInfo: ModuleFilterData?
    )

    /** Products shown so far, the rank of the next one. */
    private var productCount = 0

    /** The server's default view type, kept from the first page for the pages after it. */
    private var fixedViewType: String? = null

    fun mapToPresentation(input: Input, bridgeCallback: BridgeCallback): Presentation {
        if (input.initialFetch) {
            productCount = 0
            fixedViewType = null
        }
        ModuleResultRows.findFixedViewType(input.dataList)?.let { fixedViewType = it }

        val viewType = currentViewType()
        val body = arrayListOf<HolderInfo>()
        input.dataList?.forEach { module ->
            val rows = ModuleResultRows.getProductRows(module, viewType, productCount, "srchwd", reactingProvider, bridgeCallback)
            productCount += rows.size
            body.addAll(rows)
        }

        return Presentation(
            sectionMap = mapOf(SectionType.BODY to body),
            floatingInfo = ModuleResultRows.findFloatingInfo(input.dataList)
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

    /** The pick made in the app, else the server's default, else the pick kept for the mall. */
    private fun currentViewType(): Int = SearchViewTypeUtil.getCurrent(
        SearchViewTypeUtil.getSearchViewType(bridgeCallback.displayMall.siteNo),
        fixedViewType
    )
}
