/*
 * Shows categories behind a leading "all" row and routes each tap to the ItemClickListener.
 * addItems replaces the whole list and redraws it, and any later position p above 0 maps to
 * items[p - 1]. The highlight comes from each item's checked flag, which the adapter never
 * changes, so a new selection shows only once updated items are passed in again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.minolio.R

/**
 * The category list of the LNB category sub panel: an "all" row, selected while no category is
 * checked, then the given categories, indented by their depth in the category tree.
 */
class SubCategoryAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<SubCategoryAdapter.CategoryViewHolder>() {

    interface ItemClickListener {
        /** The "all" row; filterUiData is a category of the list, naming the filter key. */
        fun onAllTypeItemClick(v: View, position: Int, filterUiData: FilterUiModel)

        fun onItemClick(v: View, position: Int, filterUiData: FilterUiModel)

        fun onRecommendItemClick(v: View, position: Int, filterUiData: FilterUiModel)
    }

    class CategoryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The adapter's own list: addItems copies the given items into it rather than keeping the
     * caller's list.
     */
    private val items = arrayListOf<FilterUiModel>()

    /**
     * A null list empties the adapter the same way an empty one does.
     */
    fun addItems(items: List<FilterUiModel>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * There is no "all" row without categories: 0 items give 0 rows, and 3 items give 4.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CategoryViewHolder(textView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val textView = holder.textView
        val padding = dp(textView, 14)
        if (position == 0) {
            textView.setText(R.string.all)
            textView.setPadding(padding, padding, padding, padding)
            textView.isSelected = items.none { it.checked }
            textView.setOnClickListener { v -> listener.onAllTypeItemClick(v, 0, items[0]) }
            return
        }

        val category = items[position - 1]
        // Counts the parent links above the category, so a top category gives 0 and a grandchild
        // gives 2. A FilterUiModel of another type counts as 0.
        val depth = generateSequence((category as? LnbFilterCategoryUiData)?.parent) { it.parent }.count()
        textView.text = category.name
        // The start padding grows by one step per level: depth 2 gives 3 × padding.
        textView.setPadding(padding + depth * padding, padding, padding, padding)
        textView.isSelected = category.checked
        textView.setOnClickListener { v ->
            val adapterPosition = holder.bindingAdapterPosition
            // The position is read at tap time, so the item now under the row is used. A tap while
            // the row has no position, for example just after a full reload, is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = items[adapterPosition - 1]
            // Only recommended == true takes the recommend callback; false, null or a model of
            // another type goes to onItemClick.
            if ((clicked as? LnbFilterCategoryUiData)?.recommended == true) {
                listener.onRecommendItemClick(v, adapterPosition, clicked)
            } else {
                listener.onItemClick(v, adapterPosition, clicked)
            }
        }
    }
}
