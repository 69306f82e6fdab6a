/*
 * Shows a list of banner items in a nested RecyclerView and builds each holder by reflection from
 * a given holder class. setInnerData replaces the whole list and redraws it. The item count,
 * current list and reacting log data are all read from that same list. onBindHolder leaves holders
 * unbound.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder as GlobalViewHolder

open class NestedRecyclerAdapter<VDB: ViewBinding, DATA: BannerInfo>(property: GlobalViewHolder.ViewHolderProperty,
                                 private val innerViewHolderClass: Class<out ViewBindingDataHolder<VDB, DATA>?>): BaseAdvertAdapter<GlobalViewHolder, DATA>(property) {

    private var items:ArrayList<DATA> = arrayListOf()

    companion object{
        const val TEMPLATE_UNIVERSAL_MULTIPLIER:Float = 1.4f
    }

    fun setInnerData(itemList: ArrayList<DATA>) {
        // Clears and then copies, so later changes to itemList do not reach the adapter.
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }
    override fun getCurrentList(): ArrayList<DATA> = items

    override fun getItemCount(): Int = items.size
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GlobalViewHolder {
        // The holder class needs a public (ViewGroup, ViewHolderProperty) constructor and must
        // yield a GlobalViewHolder, or creation throws.
        return innerViewHolderClass.getConstructor(ViewGroup::class.java, GlobalViewHolder.ViewHolderProperty::class.java)
            .newInstance(parent, property) as GlobalViewHolder
    }

    override fun onBindHolder(holder: GlobalViewHolder, position: Int) {

    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Gives the log data of the item at position, or null when safeGet returns no item.
        return items.safeGet(position)?.logData
    }
}
