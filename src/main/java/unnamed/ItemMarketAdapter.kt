package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/**
 * Rows of the full-screen item market list that ITMKPresenter fills: the item header (type 13, an
 * ItemMarketInitUiData), the filter bar (14, a FilterPanelData; the row's area log goes with the
 * filter clicks), one row per seller (15, an ItemMarketUiData2) and the closing text (16, a
 * String). The holders take their screen, the one showing [displayMall], from the list's parent.
 */
class ItemMarketAdapter(private val displayMall: DisplayMall) : RecyclerAdapter() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_HEADER -> ItemImageViewHolder2(parent, newHolderProperty(parent))
            TYPE_FILTER -> FilterBarHolder(GlobalFilterView(parent.context))
            TYPE_SELLER -> ItemMarketItemViewHolder(parent, newHolderProperty(parent))
            TYPE_DESC -> DescViewHolder(parent, newHolderProperty(parent))
            else -> {
                // A row of another type takes no room.
                val empty = View(parent.context)
                empty.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                FixedViewHolder(empty)
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val data = item.item
        when {
            holder is ItemImageViewHolder2 && data is ItemMarketInitUiData -> holder.onDataChanged(data, position)
            holder is FilterBarHolder && data is FilterPanelData -> holder.filterView.setData(data, item.iReacting)
            holder is ItemMarketItemViewHolder && data is ItemMarketUiData2 -> {
                holder.reacting = item.iReacting
                holder.onDataChanged(data, position)
            }
            holder is DescViewHolder -> holder.onDataChanged(data as? String, position)
        }
    }

    /**
     * The holders' property: the screen the list is shown in, whose mall is [displayMall], and no
     * video events.
     */
    private fun newHolderProperty(parent: ViewGroup): ViewHolderProperty {
        val screen = parent.findFragment()
            ?: throw IllegalStateException("ItemMarketAdapter's list is not in a screen of ${displayMall.siteNo}")
        return ViewHolderProperty(screen, VideoEventListener.EmptyVideoEventListener())
    }

    /** The filter bar row: a GlobalFilterView across the list. */
    private class FilterBarHolder(val filterView: GlobalFilterView) : RecyclerView.ViewHolder(filterView) {
        init {
            filterView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        const val TYPE_ITEM_HEADER = 13
        const val TYPE_FILTER = 14
        const val TYPE_SELLER = 15
        const val TYPE_DESC = 16
    }
}
