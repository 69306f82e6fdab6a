package unnamed

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder2<out VDB : ViewBinding, DATA>(
    val vBinding: VDB,
    property: ViewHolderProperty
) : BaseUnitViewHolder(vBinding.root, property), DataListener<DATA> {

    /**
     * The same binding as vBinding, under the name most subclasses read it by.
     */
    val binding: VDB get() = vBinding

    /**
     * The same binding again, under the name the other part of the subclasses reads it by.
     */
    val binding2: VDB get() = vBinding

    /**
     * NONE skips locking, so the first access must not race between threads.
     */
    val bridgeCallback by lazy(LazyThreadSafetyMode.NONE) {
        property.bridgeCallback
    }

    override fun onDataDuplicated(data: DATA, position: Int) {
        super.onDataDuplicated(data, position)
    }

    final override fun setData(holderInfo: HolderInfo, position: Int) {
        val newData = holderInfo.data
        val viewId = itemView
        // Changed data goes to onDataChanged and unchanged data to onDataDuplicated. Null data
        // calls neither.
        if (TagChangeChecker.isChanged(viewId, newData)) {
            val data = holderInfo.data
            if (data != null) {
                onDataChanged(data as DATA, position)
            }
        } else {
            val data2: DATA? = holderInfo.data as DATA
            if (data2 != null) {
                onDataDuplicated(data2, position)
            }
        }
    }

    abstract override fun onDataChanged(data: DATA, position: Int)
}
