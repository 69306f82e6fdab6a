package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Cells of the menu's grid banner. Each cell logs with the log data its mapper built.
 */
class MenuGridBannerAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<BannerViewHolder7, MenuGridBannerInnerUiData>(property) {
    private val items = ArrayList<MenuGridBannerInnerUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return safeGet(items, position)?.logData
    }

    override fun getCurrentList(): List<MenuGridBannerInnerUiData> = items

    override fun getItemCount(): Int = items.size

    /**
     * Copies the elements into the adapter's own list and redraws every cell.
     */
    fun setData(dataList: ArrayList<MenuGridBannerInnerUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder7 {
        return BannerViewHolder7(ViewBindingBanner.inflate(parent.inflater, parent, false))
    }

    override fun onBindHolder(holder: BannerViewHolder7, position: Int) {
        safeGet(items, position)?.let { holder.setData(it) }
    }
}
