/*
 * RecyclerView adapter for a list of ListItemData, each pairing a view type with a payload.
 * setData replaces the list and redraws every row. getItemViewType reads each entry's type,
 * onCreateViewHolder picks a holder and binding for that type, and onBindViewHolder casts the
 * payload for attribute and guide rows. The focus and attribute callbacks are handed only to the
 * select and attribute holders.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class ItemListAdapter2(
    private val uiHandle: FocusNavigator?,
    private val dataHandle: AttrUpdateListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ListItemData>()
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to the default type 0, which matches no constant and
        // so gets the empty placeholder view.
        return items.getOrNull(position)?.viewType ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)?.item ?: return

        // Title and select rows get no data here; a payload whose class does not match its view
        // type throws ClassCastException.
        when (getItemViewType(position)) {
            TYPE_ATTR -> (holder as AttributeViewHolder).setData(item as ReviewCustomInfoInputUiData)
            TYPE_GUIDE -> (holder as GuideViewHolder).setData(item as CustomInfoLayerGuideUiData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GUIDE -> GuideViewHolder(GuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_SELECT -> FocusableViewHolder(SelectBinding.inflate(LayoutInflater.from(parent.context), parent, false), uiHandle)
            TYPE_ATTR -> AttributeViewHolder(AttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false), uiHandle, dataHandle)
            TYPE_TITLE -> ItemViewHolder4(TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            else -> ItemViewHolder4(View(parent.context))
        }
    }

    fun setData(data: ArrayList<ListItemData>){
        items.clear()
        if (data.isNotEmpty()){
            items.addAll(data)
        }
        // Redraws the whole list, with no diffing or item animations.
        notifyDataSetChanged()
    }


    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ATTR = 2
        const val TYPE_GUIDE = 3
        const val TYPE_SELECT = 4
    }
}
