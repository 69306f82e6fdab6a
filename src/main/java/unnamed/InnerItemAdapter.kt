package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The inner list of a unit whose rows all use one holder class, chosen by the unit (for example
 * per mall). The holder is built through its (ViewGroup, ViewHolderProperty) constructor.
 */
class InnerItemAdapter<VB : ViewBinding, DATA : Any>(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val holderClass: Class<out ViewBindingDataHolder<VB, DATA>>
) : BaseAdvertAdapter<ViewBindingDataHolder<VB, DATA>, DATA>(property) {

    private val items = ArrayList<DATA>()

    override fun getCurrentList(): List<DATA> = items

    override fun getItemCount(): Int = items.size

    /**
     * Copies the rows, so later changes to the caller's list show only after the next call.
     */
    fun setInnerData(dataList: List<DATA>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewBindingDataHolder<VB, DATA> =
        holderClass.getConstructor(ViewGroup::class.java, BaseUnitViewHolder.ViewHolderProperty::class.java)
            .newInstance(parent, property)

    override fun onBindHolder(holder: ViewBindingDataHolder<VB, DATA>, position: Int) {}

    /**
     * Quick link rows carry their own log; any other row gets the adapter-wide one.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        (getItem(position) as? QuickSwipeBannerItemUiData)?.logData ?: logData
}
