/*
 * Feeds a fixed list of memo popup pager items to a RecyclerView, inflating the item layout for
 * each new holder and binding the item at each position into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import unnamed.MemoPopupPagerItemUiData as PopupPagerItemUiData

class MemoPopupPagerAdapter(private val itemList: List<PopupPagerItemUiData>) : RecyclerView.Adapter<FilterViewHolder3>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder3, position: Int) {
        holder.bindData(itemList[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder3 {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself; the binding then wraps that view.
        return FilterViewHolder3(ItemMemoPopupPagerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_memo_popup_pager, parent, false)))
    }

}
