/*
 * Recycler adapter that shows a replaceable list of banner items, each bound into a holder
 * inflated from ItemMenuShopBannerBinding. setData copies the given list into the adapter's own
 * list and redraws every row. The item count, log data and binding all read that internal list
 * through safeGet.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class CategoryBanrListAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<ImageBannerViewHolder2, ImageBannerUiData2>(property) {
    private val items = ArrayList<ImageBannerUiData2>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val item = safeGet(items, position)
        return item?.logData
    }

    override fun getCurrentList(): List<ImageBannerUiData2> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to dataList show
     * up only after another setData call.
     */
    fun setData(dataList: ArrayList<ImageBannerUiData2>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder2 {
        val binding = ItemMenuShopBannerBinding.inflate(parent.inflater, parent, false)
        return ImageBannerViewHolder2(binding)
    }

    /**
     * Rows where safeGet gives null are left unbound.
     */
    override fun onBindHolder(holder: ImageBannerViewHolder2, position: Int) {
        val item = safeGet(
            items,
            position
        ) ?: return

        holder.setData(item)
    }
}
