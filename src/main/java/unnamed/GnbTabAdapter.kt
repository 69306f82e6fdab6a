package unnamed

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvetix.data.GnbUiData
import com.tool.tabbar.TabBar

/**
 * Mall tabs of a GNB tab bar outside the GNB itself (the grocery tutorial shows the bar over its guide):
 * each tab shows its mall logo and keeps its [GnbUiData.Tab.TabInfo] in the item view's tag.
 */
class GnbTabAdapter : TabBar.Adapter<GnbTabAdapter.TabHolder>() {
    private val dataItems = ArrayList<GnbUiData.Tab.TabInfo>()

    override fun getItemCount(): Int = dataItems.size

    fun setDataList(dataList: List<GnbUiData.Tab.TabInfo>) {
        dataItems.clear()
        dataItems.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): TabHolder =
        TabHolder(ViewMainGnbTabItemBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val data = dataItems[position]
        holder.itemView.tag = data
        holder.binding.sdLogo.hierarchy.setPlaceholderImage(
            ContextCompat.getDrawable(holder.itemView.context, data.logoImgResId), FIT_CENTER_VERTICAL
        )
    }

    class TabHolder(val binding: ViewMainGnbTabItemBinding) : TabBar.TabViewHolder(binding.root) {
        override val selectedIndicatorColor: Int
            get() = (itemView.tag as? GnbUiData.Tab.TabInfo)?.selectedTabColor ?: Color.WHITE
    }
}
