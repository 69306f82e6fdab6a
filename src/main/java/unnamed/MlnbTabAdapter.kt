/*
 * TabBar adapter that keeps its own copy of the tab list; setData replaces that copy and redraws
 * every tab. Each bind fills the holder's name and new mark from its entry and stores the entry as
 * the item view's tag, so the entry can be read back from the view alone.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tool.tabbar.TabBar
import kr.co.minolio.R

/**
 * Sub-tabs of an MLNB menu page: each tab shows its name and new mark and keeps its
 * [MlnbMenuTabData] in the item view's tag.
 */
class MlnbTabAdapter : TabBar.Adapter<MlnbTabAdapter.TabHolder>() {
    private val dataItems = ArrayList<MlnbMenuTabData>()

    override fun getItemCount(): Int = dataItems.size

    /**
     * The elements are copied, so later changes to the caller's list do not reach the adapter
     * until setData is called again.
     */
    fun setData(dataList: List<MlnbMenuTabData>) {
        dataItems.clear()
        dataItems.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): TabHolder =
        TabHolder(ViewMlnbTabBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val data = dataItems[position]
        holder.itemView.tag = data
        holder.binding.tvTabName.text = data.tabName
        // GONE rather than INVISIBLE, so a tab without the new mark takes no space for it.
        holder.binding.ivNew.visibility = if (data.isNew) View.VISIBLE else View.GONE
    }

    class TabHolder(val binding: ViewMlnbTabBinding) : TabBar.TabViewHolder(binding.root) {
        /**
         * The colour is resolved through the item view's context each time the property is read.
         */
        override val selectedIndicatorColor: Int
            get() = ContextCompat.getColor(itemView.context, R.color.emart_brand)
    }
}
