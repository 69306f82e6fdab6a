/*
 * Adds rows built in code to the base unit adapter and passes every other view type to it. Each
 * bind adds new views to a holder's row. Tab choice, filter checks and the recommended selection
 * are therefore read from the data objects, not kept in views. Picking a tab writes the choice
 * into the tab data and redraws the whole list. Checkbox and popup choices go up through
 * FilterCallback and the constructor's lambdas.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import com.minolio.base.data.entity.ssgbaby.SsgBabyReviewRankInfo
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.presentation.ssgbaby.swipemenu.review.view.SsgBabyReviewFilterPopUpFragment
import kr.co.minolio.R

/**
 * Rows of the baby review list (SsgBabyReviewPresenter): the keyword search bar (13), the
 * category tabs (14), the photo filters and the recommended-attribute filter (15), the ranking
 * title (16) and the review and best products (4, 1). The rows' views are built in code.
 *
 * [onSearch] opens the reviews of a query, [onCategory] reloads for the tab picked in the tab
 * strip, and [onFullLayer] shows the layer of all categories over the list, scrolled to the
 * category row. [recomList] holds the recommended attributes chosen so far, which the filter
 * popup starts from.
 */
class ReviewFilterAdapter(
    displayMall: DisplayMall,
    private val filterCallback: FilterCallback,
    private val onSearch: (String?) -> Unit,
    private val onCategory: (ITCategoryTab?) -> Unit,
    private val onFullLayer: (View, Int) -> Unit,
    private val recomList: ArrayList<RecomAttrSelected>
) : BaseUnitAdapter(displayMall) {

    /**
     * Implemented by the list's owner and called only from click handlers and the popup's
     * listener.
     */
    interface FilterCallback {
        /** A photo filter was checked or unchecked; its check is already updated. */
        fun filterCheck(data: CheckFiletrInfo)

        /** The recommended attributes chosen in the filter popup. */
        fun addFilter(selectedList: ArrayList<RecomAttrSelected>)

        /** A category was picked in the layer of all categories. */
        fun selectCategory(id: String?)
    }

    /**
     * The four code-built row types share one holder class. Review type 4 is created as a base
     * product unit, so the base class binds it too.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_SEARCH_BAR, VIEW_TYPE_CATEGORY, VIEW_TYPE_FILTER, VIEW_TYPE_RANKING_TITLE ->
                CodeRowHolder(parent)
            // Review rows are product units like the best products.
            VIEW_TYPE_REVIEW -> super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT)
            else -> super.onCreateItemViewHolder(parent, viewType)
        }

    /**
     * A holder that is not a CodeRowHolder, or whose clearRow gives null, is bound by the base
     * class. For a review data object, type 13 gets the search bar and any other type gets the
     * filters. Data of any other class adds no views.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val row = (holder as? CodeRowHolder)?.clearRow()
        if (row == null) {
            super.onBindItemViewHolder(holder, item, position)
            return
        }
        when (val data = item.item) {
            is SsgBabyReview -> if (item.viewType == VIEW_TYPE_SEARCH_BAR) bindSearchBar(row, data) else bindFilter(row, data)
            is ITCategoryTab -> bindCategory(row, data, holder)
            is SsgBabyReviewRankInfo -> {
                row.addView(rowText(row, data.title1, 16f, bold = true))
                row.addView(rowText(row, data.title2, 13f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
            }
        }
    }

    /**
     * With no query, the placeholder is shown in grey, and tapping it still calls onSearch with
     * that null or empty query. Each keyword calls onSearch with its own text. A null keyword list
     * gives an empty scroll row.
     */
    private fun bindSearchBar(row: LinearLayout, data: SsgBabyReview) {
        val query = data.querydata
        row.addView(rowText(row, if (query.isNullOrEmpty()) data.placeholderText else query, 15f, bold = false).apply {
            if (query.isNullOrEmpty()) setTextColor(SUB_TEXT_COLOR)
            setOnClickListener { onSearch(query) }
        })
        val keywords = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        data.keywordList.orEmpty().forEach { keyword ->
            keywords.addView(rowText(row, keyword, 13f, bold = false).apply {
                setPadding(0, dp(row, 4), dp(row, 12), dp(row, 4))
                setOnClickListener { onSearch(keyword) }
            })
        }
        row.addView(rowScroll(row, keywords))
    }

    /**
     * The tab at selectedCtgIndex is bold. A tap stores the choice through selectTab before
     * onCategory runs, so the callback sees the new selection.
     */
    private fun bindCategory(row: LinearLayout, tab: ITCategoryTab, holder: RecyclerView.ViewHolder) {
        val ctgList = tab.dispCtgList.orEmpty()
        val tabs = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        ctgList.forEachIndexed { index, ctg ->
            tabs.addView(rowText(row, ctg.dispCtgNm, 14f, bold = index == tab.selectedCtgIndex).apply {
                setPadding(0, dp(row, 4), dp(row, 16), dp(row, 4))
                setOnClickListener {
                    selectTab(tab, index)
                    onCategory(tab)
                }
            })
        }
        row.addView(rowScroll(row, tabs))
        row.addView(rowText(row, row.context.getString(R.string.category_show_all), 13f, bold = false).apply {
            setTextColor(SUB_TEXT_COLOR)
            visibility = if (ctgList.isEmpty()) View.GONE else View.VISIBLE
            // The list is read again at tap time. Picking index i in the layer selects tab i and
            // sends that category's dispCtgId to selectCategory. bindingAdapterPosition is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            setOnClickListener {
                val categories = tab.dispCtgList.orEmpty()
                val layer = categoryLayer(row, categories.map { it.dispCtgNm }, tab.selectedCtgIndex) { index ->
                    selectTab(tab, index)
                    filterCallback.selectCategory(categories[index].dispCtgId)
                }
                onFullLayer(layer, holder.bindingAdapterPosition)
            }
        })
    }

    /**
     * A tab with no list is left as is, with no redraw. Otherwise only the chosen category stays
     * checked: with four categories, index 2 checks the third and clears the rest. An index past
     * the end sets selectedCtgItem to null and clears all of them.
     */
    private fun selectTab(tab: ITCategoryTab, index: Int) {
        val ctgList = tab.dispCtgList ?: return
        tab.selectedCtgIndex = index
        tab.selectedCtgItem = ctgList.getOrNull(index)
        ctgList.forEachIndexed { i, ctg -> ctg.checked = i == index }
        notifyDataSetChanged()
    }

    private fun bindFilter(row: LinearLayout, data: SsgBabyReview) {
        val filters = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        data.checkFilterInfo.orEmpty().forEach { filter ->
            filters.addView(CheckBox(row.context).apply {
                text = filter.filterName.orEmpty()
                isChecked = filter.check
                // CompoundButton toggles before calling the click listener, so isChecked is
                // already the new state copied into the filter data.
                setOnClickListener {
                    filter.check = isChecked
                    filterCallback.filterCheck(filter)
                }
            })
        }
        // The recommended-attribute entry appears only when attributes exist, and is bold once any
        // are chosen. The chosen names are listed below it: picks named A and B read "A, B", and a
        // null name shows as empty.
        val recomAttr = data.recomAttr
        if (!recomAttr.isNullOrEmpty()) {
            filters.addView(rowText(row, data.recomFilterName, 14f, bold = recomList.isNotEmpty()).apply {
                setPadding(dp(row, 12), dp(row, 4), 0, dp(row, 4))
                setOnClickListener { openRecomFilter(data) }
            })
        }
        row.addView(rowScroll(row, filters))
        if (recomList.isNotEmpty()) {
            row.addView(rowText(row, recomList.joinToString(", ") { it.recomAttrNm.orEmpty() }, 13f, bold = false).apply {
                setTextColor(SUB_TEXT_COLOR)
            })
        }
    }

    /**
     * The popup starts from recomList and reports its choice to addFilter; this method never
     * changes recomList. If newInstance gives null, nothing opens. Otherwise the popup is added to
     * the bridge callback's activity, or to the application's activity context when there is none.
     */
    private fun openRecomFilter(data: SsgBabyReview) {
        val popup = SsgBabyReviewFilterPopUpFragment.newInstance(
            displayMall, data.recomAttr, data.recomFilterName, recomList,
            object : SsgBabyReviewFilterPopUpFragment.SelectListener {
                override fun selectFilter(selectedList: ArrayList<RecomAttrSelected>) {
                    filterCallback.addFilter(selectedList)
                }
            }
        ) ?: return
        FragmentUtils.addScreen(bridgeCallback?.fragmentActivity ?: SsgApplication.sActivityContext, popup)
    }

    companion object {
        const val VIEW_TYPE_REVIEW = 4
        const val VIEW_TYPE_SEARCH_BAR = 13
        const val VIEW_TYPE_CATEGORY = 14
        const val VIEW_TYPE_FILTER = 15
        const val VIEW_TYPE_RANKING_TITLE = 16

        /**
         * Grey for secondary text: the placeholder, the show-all link, the ranking subtitle and
         * the recommended summary.
         */
        private val SUB_TEXT_COLOR = Color.parseColor("#888888")
    }
}
