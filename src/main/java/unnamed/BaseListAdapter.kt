/*
 * Provides a RecyclerView adapter base that keeps its own item list and leaves holder creation to
 * subclasses through onCreateInnerHolder, while binding does nothing. setDataAndLogData replaces
 * the whole list and the log data in one step.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, DATA : Any>(
    property: ViewHolderProperty,
    contentWidthPx: Int
) : BaseAdvertAdapter<VH, DATA>(property, contentWidth = contentWidthPx) {

    private val currentList: ArrayList<DATA> = arrayListOf()

    override fun getCurrentList(): ArrayList<DATA> = currentList

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindHolder(holder: VH, position: Int) {
        // no op
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateInnerHolder(parent, viewType)


    abstract fun onCreateInnerHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Clears the list before adding, so the adapter holds only the new items, in the order of
     * itemList.
     */
    fun setDataAndLogData(itemList: ArrayList<DATA>, logData: ReactingLogData?) {
        currentList.clear()
        currentList.addAll(itemList)
        this.logData = logData
        // Redraws every row, since no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }
}
