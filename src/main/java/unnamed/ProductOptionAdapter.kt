/*
 * Shows the user's selected product options in a RecyclerView, backed by a private copy of the
 * option action's item list, so adds and removals here change only that copy. Each bound holder is
 * remembered in itemHolders, where callers can find it by layout position or clear every holder's
 * count. currentItemPosition marks at most one row as current when rows are bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProductOptionAdapter(
    val prodOptBarViewHelper: ProdOptionBarViewHelper,
    val prodStockAction:ProductOptionAction,
    val recyclerViewEventListener: SalestrOptionListener
): RecyclerView.Adapter<OptionItemViewHolder2>(){
    private val userOptionItems = ArrayList<PDOptionListItem>(prodStockAction.userOptionItems)
    private val itemHolders = ArrayList<OptionItemViewHolder2>()
    /**
     * -1 means no current row; onBindViewHolder compares each bound position against it.
     */
    private var currentItemPosition = -1

    override fun getItemCount(): Int = userOptionItems.size
    fun addData(position:Int, addItem: PDOptionListItem) {
        userOptionItems.add(position, addItem)
    }
    fun removeData(position:Int) {
        userOptionItems.removeAt(position)
        itemHolders.removeAll { it.layoutPosition == position }
    }
    fun setData(dataList: ArrayList<PDOptionListItem>) {
        userOptionItems.clear()
        userOptionItems.addAll(dataList)
        notifyDataSetChanged()
    }

    fun updateCurrentItemPosition(position: Int){
        currentItemPosition = position
        notifyDataSetChanged()
    }
    fun getItemHolder(position: Int): OptionItemViewHolder2 {
        // first throws NoSuchElementException when no remembered holder sits at that layout
        // position, such as a row that has never been bound.
        return itemHolders.first { it.layoutPosition == position }
    }

    override fun onBindViewHolder(holder: OptionItemViewHolder2, position: Int) {
        holder.setData(userOptionItems[position],position,position==currentItemPosition,prodStockAction.stockService.isSalestr)

        // Holders are recycled across positions, so the contains check keeps each instance listed
        // once.
        if (!itemHolders.contains(holder)) itemHolders.add(holder)
    }

    fun clearItemCount(){
        for(holder in itemHolders){
            holder.clearCount()
        }
    }
    /**
     * -1 clears the current row; otherwise the index shifts down when the deleted row is at or
     * before it. For example, with current 3, deleting 1 or 3 gives 2, while deleting 5 leaves 3.
     */
    fun delItemPosition(position: Int){
        if(position == -1 ){
           currentItemPosition = position
        }else{
            if(currentItemPosition >= position){
                currentItemPosition = currentItemPosition-1
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder2 {
        val binding = ListItemSelectedOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = OptionItemViewHolder2(binding,prodOptBarViewHelper,recyclerViewEventListener)
        return holder
    }
}
