/*
 * Keeps the items shown by a RecyclerView and follows each list change with the matching adapter
 * notification unless notify is false. View type and grid span are derived from the item's own
 * type, and a tag store is created lazily by setTag.
 */
package unnamed

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter2<VH : ReactingViewHolder,DATA>() : RecyclerView.Adapter<VH>() {

    companion object{
        const val NO_VIEW_TYPE = -1
    }

    protected val items = ArrayList<DATA>()
    var tags : SparseArray<Any?>? = null
        private set


    open fun getItem(position: Int): DATA? {
        return when (position >= 0 && position < items.size) {
            true -> items[position]
            false -> null
        }
    }

    // ** Item 기능
    open fun addData(newData: DATA, notify : Boolean = true)
    {
        newData ?: return
        items.add(newData)
        if(notify){
            // The new item sits at the last index, so with 3 items after the add it reports
            // position 2.
            notifyItemInserted( items.size - 1 )
        }
    }

    // ** Item 기능
    open fun addData(newDatas: ArrayList<DATA>?, notify : Boolean = true)
    {
        newDatas ?: return
        items.addAll(newDatas)
        if(notify){
            // The range starts where the appended block begins: 5 existing plus 3 new gives start
            // 5, count 3.
            notifyItemRangeInserted( items.size - newDatas.size, newDatas.size )
        }
    }

    fun getData(): ArrayList<DATA> {
        return items
    }

    open fun removeAll(start: Int, notify: Boolean = true) {
        val oldSize = items.size
        items.removeAll(start, items.size - 1)
        if (notify) {
            // The removed count comes from the real size change rather than from start, so it
            // matches whatever was actually taken out.
            notifyItemRangeRemoved(start, oldSize - items.size)
        }
    }

    open fun removeAt(index: Int, notify: Boolean = true) {
        items.removeAt(index)
        if (notify) {
            notifyItemRemoved(index)
        }
    }


    open fun setData(newDatas: ArrayList<DATA>?){
        items.clear()
        // A null or empty list leaves the adapter empty; the full refresh below runs in every
        // case.
        newDatas.takeIf{ it?.isNotEmpty() ?: false }
            ?.run{
                items.addAll( this )
            }

        notifyDataSetChanged()
    }

    fun clear(notify : Boolean = true)
    {
        items.clear()

        if(notify){
            notifyDataSetChanged()
        }
    }



    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        items[position].also {
            return when {
                it is ListItemData -> it.viewType
                it is ViewTypeItem -> it.viewType
                else -> NO_VIEW_TYPE
            }
        }
    }

    open fun getItemSpanCount(position: Int): Int {
        return when (items[position]) {
            is ListItemData -> (items[position] as ListItemData).getSpanCount()
            else -> 2
        }
    }




    /**
     * tags stays null until the first call.
     */
    fun setTag(key: Int, value: Any?) {
        if (null == tags) {
            tags = SparseArray()
        }

        tags?.put(key, value)
    }


}
