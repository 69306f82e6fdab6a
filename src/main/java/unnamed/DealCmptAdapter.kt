/*
 * Keeps deal component items in its own list and binds each one to an ItemViewHolder along with a
 * shared link URL. setDataAndLogData replaces the list, the URL and the log data together and then
 * redraws every row.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem

/**
 * 딜 컴포넌트 아이템 어댑터
 */
class DealCmptAdapter(property : BaseUnitViewHolder.ViewHolderProperty) : BaseAdvertAdapter<ItemViewHolder, DealCmptItem>(property) {

    /**
     * getCurrentList returns this same list rather than a copy, so changes made through it alter
     * what gets bound.
     */
    private val items = arrayListOf<DealCmptItem>()
    private var linkUrl: String = ""

    override fun getItemCount(): Int {
        return items.size
    }

    fun setDataAndLogData(lnkdUrl: String, itemList: ArrayList<DealCmptItem>, logData: ReactingLogData?) {
        items.clear()
        items.addAll(itemList)
        linkUrl = lnkdUrl
        this.logData = logData
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getCurrentList(): ArrayList<DealCmptItem> {
        return items
    }

    override fun onBindHolder(holder: ItemViewHolder, position: Int) {
        // 데이터 방어로직
        getCurrentList().safeGet(position)?.run {
            holder.setData(this, linkUrl, position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DealItemBinding.inflate(parent.inflater, parent, false)
        return ItemViewHolder(binding)
    }
}
