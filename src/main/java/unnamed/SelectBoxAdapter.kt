package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Adapter for a select box to display items (with filtering support).
 *
 * Supports 3 types of items (empty view, normal view, and no-results view). To get the real item [T], use [getItem].
 */
abstract class SelectBoxAdapter<T : FilterableItem> : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), Filterable {

    /**
     * All items set by [initData].
     */
    private var allItems = ArrayList<T>()

    /**
     * Displayed items.
     */
    private var filteredItems = ArrayList<T?>()

    /**
     * Current selected item in select box.
     */
    var selectedItem: T? = null

    /**
     * Current selected item index in select box (-1 = no item selected).
     */
    var selectedItemIndex = 0

    /**
     * The SelectBox position linked with this adapter (used for searching).
     */
    var selectedBoxPosition: Int = 0

    /**
     * Is currently displaying list is empty or not.
     */
    private var noResults = false

    /**
     * True while sold-out items are left out of the displayed list.
     */
    private var notShowingSoldOutItems = false

    /**
     * Created on the first getFilter call; the same instance is returned after that.
     */
    private val filterImpl: TextFilter by lazy { TextFilter() }

    /**
     * Return true if [filteredItems] contains non-empty item; otherwise, return false.
     */
    private fun hasNonNullItem() = filteredItems.any { it != null }

    /**
     * Update selectedItemIndex after filtering.
     */
    private fun updateSelectedIndex() {
        // Update selectedItemIndex
        selectedItemIndex = filteredItems.indexOfFirst { it != null && it == selectedItem }
    }

    /**
     * Search text: updated every time we search something (the key to highlight).
     */
    private var searchText: String? = null

    /**
     * Highlight text with the primary color.
     */
    internal fun highlightText(tvContent: TextView, content: String?) {
        if (searchText.isNullOrEmpty()) {
            tvContent.text = content
            return
        }

        // Both sides are lowercased with the default locale so the match ignores case.
        val searchTextCompared = searchText!!.lowercase(Locale.getDefault())
        val stringCompared = content?.lowercase(Locale.getDefault()) ?: ""

        if (!stringCompared.contains(searchTextCompared)) { // Not contains ;(
            tvContent.text = content
            return
        }

        val builder = SpannableStringBuilder(content)

        // Only the first occurrence is highlighted.
        val startIndex = stringCompared.indexOf(searchTextCompared)
        if (startIndex < 0) {
            tvContent.text = content
            return
        }
        // For content "Paris" and search "ar", start is 1 and end is 3, so "ar" is colored.
        val endIndex = startIndex + searchText!!.length
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(tvContent.context, R.color.primary)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.text = builder
    }

    /**
     * Filter used by the base adapter.
     */
    private inner class TextFilter : Filter() {
        override fun performFiltering(searchText: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty constraint shows a copy of every item.
            if (searchText == null || searchText.isEmpty()) {
                val shownItems = allItems.filterNot { notShowingSoldOutItems && it.isSoldOut }
                filterResults.values = ArrayList<T?>(shownItems)
                filterResults.count = shownItems.size
            } else {
                val filterList = allItems
                    .filterNot { notShowingSoldOutItems && it.isSoldOut }
                    .filter {
                        // Items whose filterable text is null never match a non-empty search.
                        it.getFilterableText(selectedBoxPosition)
                            ?.lowercase(Locale.getDefault())
                            ?.contains(searchText.toString().lowercase(Locale.getDefault())) == true
                    }

                val finalList = arrayListOf<T?>()
                finalList.addAll(filterList)

                filterResults.values = finalList
                filterResults.count = finalList.size
            }
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Save the search text and the new filtered list
            searchText = constraint?.toString() ?: ""

            // Null results or values of another type give an empty list.
            filteredItems = (results?.values as? ArrayList<T?>) ?: arrayListOf()

            // If the selected item was filtered out, the index becomes -1; with no selection the
            // old index stays.
            if (selectedItem != null) { // Update selected index
                updateSelectedIndex()
            }

            // Display no result
            if (hasNonNullItem()) noResults = false
            else {
                // A single null placeholder makes getItemCount 1, so exactly one no-result row is
                // shown.
                noResults = true
                filteredItems.clear()
                filteredItems.add(null) // Item Empty
            }

            // Reset binding
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filterImpl

    /**
     * Leaves sold-out items out of the list from the next filtering on (see [refreshFilter]).
     */
    fun setNotShowingSoldOutItems(notShowing: Boolean) {
        notShowingSoldOutItems = notShowing
    }

    /**
     * Filters the items again with the current search text.
     */
    fun refreshFilter() {
        filterImpl.filter(searchText)
    }

    /**
     * Note: A nullable way avoids from ListIndexOutOfBounds exception.
     *
     * Get a T Item at [position].
     */
    fun getItem(position: Int): T? {
        // Out-of-range positions return null instead of throwing.
        return filteredItems.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first so the null placeholder gets the no-result type rather than the empty
            // type.
            noResults -> TYPE_NO_RESULT
            getItem(position) != null -> TYPE_NORMAL
            else -> TYPE_EMPTY
        }
    }

    /**
     * Initializes adapter with data.
     *
     * Data include:
     *
     * - The internal list of items.
     * - An int position of select-box this adapter is associated with
     * - An Index of selected item in the list.
     *
     * @param dataList List of item.
     * @param selectBoxPosition An Index of select-box this adapter is associated with
     * @param selectedItemIndex An Index of selected item in the [dataList]
     */
    fun initData(dataList: ArrayList<T>, selectBoxPosition: Int, selectedItemIndex: Int) {
        this.selectedItemIndex = selectedItemIndex
        this.selectedBoxPosition = selectBoxPosition

        noResults = false

        allItems.clear()
        allItems.addAll(dataList)

        filteredItems.clear()
        filteredItems.addAll(dataList)

        // With -1 the previous selectedItem is kept; an out-of-range index sets it to null.
        if (selectedItemIndex != -1) selectedItem = dataList.getOrNull(selectedItemIndex)

        // Clears the highlight key so highlightText shows plain content.
        searchText = ""
    }

    /**
     * Inflate the empty or no-result item view, or create a plain view for other types.
     */
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            // Null items outside a no-result state use the empty layout; normal items get a bare
            // View, and overrides must call super.
            TYPE_EMPTY -> ItemViewHolder4(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_selectbox_item_empty, parent, false)
            )
            TYPE_NO_RESULT -> ItemViewHolder4(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_selectbox_item_no_result, parent, false)
            )
            else -> ItemViewHolder4(View(parent.context))
        }
    }

    /**
     * The layer that shows this adapter's list.
     */
    interface Listener {
        /** Whether the sold-out exception check box of the layer is checked. */
        val isSoldOutExceptionChecked: Boolean
    }

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_NO_RESULT = 2
        const val TYPE_NORMAL = 0
    }
}
