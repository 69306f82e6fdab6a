/*
 * Shows a list of live messages as a nested vertical RecyclerView inside one item. The init block
 * sets up a BaseSectionAdapter that shares this holder's property, a linear layout manager and a
 * drawable divider. Each onDataChanged hands the new list to that adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class LiveMessageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder<LiveMsgBinding, ArrayList<LiveMsgUiData>, WebPageHost, ItemListener>(LiveMsgBinding.inflate(parent.getInflater(), parent, false), property) {

    val adapter: BaseSectionAdapter<LiveMsgUiData> = BaseSectionAdapter(property)

    init {
        adapter.setAutoOnlyOne(LiveMegaphoneViewHolder::class.java)
        binding.rvLiveMsg.layoutManager = LinearLayoutManager(itemView.context)
        val resources = itemView.context.resources
        // If the drawable cannot be loaded, no divider is added and the list still shows. The 1
        // passed as orientation equals DividerItemDecoration.VERTICAL, which matches the vertical
        // layout manager.
        ResourcesCompat.getDrawable(resources, DrawableRes2.pd_shape_live_msg_line, null)?.let {
            DividerItemDecoration(itemView.context, 1).apply {
                setDrawable(it)
                binding.rvLiveMsg.addItemDecoration(this)
            }
        }
        binding.rvLiveMsg.adapter = adapter
    }

    override fun onDataChanged(data: ArrayList<LiveMsgUiData>, position: Int) {
        adapter.setData(data)
    }
}
