package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Holder of one [BasePBItem] row. Each bind takes the item's reacting log and passes the item's
 * data on to [onDataChanged], but only when it is not the data already shown (the data is kept
 * as the item view's tag). Null data is not bound.
 */
abstract class BaseViewHolder2<VB : ViewBinding, DATA>(
    protected val binding: VB,
    property: ViewHolderProperty? = null,
) : RecyclerView.ViewHolder(binding.root) {

    var logData: ReactingLogData? = null

    fun setData(item: BasePBItem, position: Int) {
        logData = item.logData
        val data = item.data
        if (TagChangeChecker.isChanged(itemView, data)) {
            @Suppress("UNCHECKED_CAST")
            onDataChanged(data as DATA, position)
        }
    }

    abstract fun onDataChanged(data: DATA, position: Int)
}
