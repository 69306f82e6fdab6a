package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem

/**
 * Tabs of a template category tab area: rows are ListItems holding [CategoryTabItem]s, shown in
 * the tab strip and in its full layer alike. A tap selects the tab, then tells [listener], the
 * tab click callback and, last, the layer's item click listener.
 */
class TCategoryTabAdapter(
    private val listener: GiftListener,
    // The mall the tabs belong to; the tab cells themselves need nothing of it.
    displayMall: DisplayMall
) : TabAdapter<TabViewHolder>() {

    private var onTCategoryTabClicked: ((Int, CategoryTabItem?) -> Unit)? = null
    private var onLayerItemClickListener: (() -> Unit)? = null

    fun setOnTCategoryTabClicked(callback: ((Int, CategoryTabItem?) -> Unit)?) {
        onTCategoryTabClicked = callback
    }

    /** Told after a tab tap, e.g. to close the full layer; null removes it. */
    fun setOnLayerItemClickListener(listener: (() -> Unit)?) {
        onLayerItemClickListener = listener
    }

    private fun categoryItem(position: Int): CategoryTabItem? =
        items.getOrNull(position)?.get(ListItemData.TAG_ITEM) as? CategoryTabItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder = textTabHolder(parent, ::onTabClick)

    private fun onTabClick(view: View, position: Int) {
        setSelectedPosition(position)
        listener.onTabSelected(view, position, getItem(position))
        onTCategoryTabClicked?.invoke(position, categoryItem(position))
        onLayerItemClickListener?.invoke()
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val cell = holder.itemView as TextView
        val selected = isSelected(position)
        cell.text = categoryItem(position)?.dispCtgNm.orEmpty()
        cell.setTextColor(if (selected) Color.BLACK else UNSELECTED_TEXT_COLOR)
        cell.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        cell.isSelected = selected
    }

    companion object {
        private val UNSELECTED_TEXT_COLOR = Color.parseColor("#888888")
    }
}
