/*
 * Shows a GlobalFilterLayerData as a wrapping flow of tags. The holder builds one
 * FilterLayerAdapter when it is constructed and attaches it to the list with a flow layout. On
 * each data change it hands the current log data, then the new data, to that same adapter.
 */
package unnamed

import android.view.ViewGroup
import com.environs.SsgApplication
import com.tool.filter.GlobalFilterLayerData
import com.tool.layoutmanager.fv.FlowLayoutManager

class FilterTagViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<FilterTagListBinding, GlobalFilterLayerData<*>>(
            FilterTagListBinding.inflate(getInflater(parent), parent, false), property)
{

    private val adapter: FilterLayerAdapter = FilterLayerAdapter(property)

    init {
        binding2.rvList.apply {
            val flowLayoutManager = FlowLayoutManager()
            // The gaps are given in dp and converted to pixels through the static activity
            // context, so that context must be set before a holder is created.
            flowLayoutManager.verticalGap = DensityUtils.dpToPx(SsgApplication.sActivityContext, 8)
            flowLayoutManager.horizontalGap = DensityUtils.dpToPx(SsgApplication.sActivityContext, 5)

            layoutManager = flowLayoutManager
            // With no item animator, updates from setData are drawn at once, without change
            // animations.
            itemAnimator = null
            adapter = this@FilterTagViewHolder.adapter
        }
    }

    override fun onDataChanged(
        data: GlobalFilterLayerData<*>,
        position: Int
    ) {
        // Log data is assigned before setData so the adapter already has it when the new items
        // bind.
        adapter.logData = logData
        adapter.setData(data)
    }
}
