package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall

/**
 * Adapter of the old search result list. Its product rows carry the search layout as view type
 * (0 list, 1 thumbnail, 2 big image, see SearchViewTypeUtil) and are drawn by the product unit
 * holder and the filter bar (45) by SearchFilterBarViewHolder; the other rows take no room until
 * their holders exist. It keeps what the rows' holders
 * need from the screen: the query and the screen it came from, the filters, the keyword and result
 * click listeners and the day-off toggle of the store collection.
 */
open class SearchListAdapter(displayMall: DisplayMall, screen: ScreenContext) : BaseUnitAdapter(displayMall) {

    /** The clicks of the result rows that the screen handles. */
    interface ResultClickListener {
        /** The arrow of a related-products row: show or hide its products. */
        fun onRelatedProductArrowClicked(data: RelatedProductData)

        /** The "more" button of a row: open the result for that mall. */
        fun onMoreClicked(data: DisplayMall?, tareaDtlCd: String?)
    }

    private var query: String? = null
    private var from: String? = null
    private var filterHelper: SearchFilterHelper? = null
    private var keywordChangeListener: KeywordChangeListener? = null
    private var resultClickListener: ResultClickListener? = null
    private var dayOffCallback: ((Boolean) -> Unit)? = null

    /** The list the adapter is attached to; read only once it is attached. */
    lateinit var recyclerView: RecyclerView
        private set

    init {
        bridgeCallback = screen
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    fun setFrom(from: String?) {
        this.from = from
    }

    fun setFilterHelper(filterHelper: SearchFilterHelper?) {
        this.filterHelper = filterHelper
    }

    fun setKeywordChangeListener(listener: KeywordChangeListener?) {
        keywordChangeListener = listener
    }

    fun setResultClickListener(listener: ResultClickListener?) {
        resultClickListener = listener
    }

    fun setDayOffCallback(callback: (Boolean) -> Unit) {
        dayOffCallback = callback
    }

    /** The adapter position of the first row of viewType, or -1 when there is none. */
    fun getPositionByViewType(viewType: Int): Int {
        val dataPosition = getItemPositionAtDataArea(viewType)
        if (dataPosition < 0) return -1
        return dataPosition + if (hasHeader()) 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            in SEARCH_PRODUCT_VIEW_TYPES -> super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT)
            VIEW_TYPE_FILTER_BAR -> SearchFilterBarViewHolder(parent.context)
            else -> super.onCreateItemViewHolder(parent, viewType)
        }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val data = item.item
        if (holder is SearchFilterBarViewHolder && data is FilterHeaderData) {
            holder.bind(data, filterHelper)
        } else {
            super.onBindItemViewHolder(holder, item, position)
        }
    }

    private companion object {
        /** The search layouts that product rows carry as view type. */
        val SEARCH_PRODUCT_VIEW_TYPES = 0..2

        /** The filter bar row (FilterHeaderData). */
        const val VIEW_TYPE_FILTER_BAR = 45
    }
}
