/*
 * Shows a vertical list of review events inside one outer row. The holder owns a section adapter
 * that maps view types 1 and 2 to two event holder classes, and each bind gives the adapter new
 * items.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration

class EventListHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<ReviewEventsBinding, ArrayList<ListItemData>, WebPageHost, ItemListener>(
        ReviewEventsBinding.inflate(getInflater(parent), parent, false),
        property
) {
    val adapter = BaseSectionAdapter<ListItemData>(property).apply {
        setAuto(1, ReviewEventViewHolder2::class.java)
        setAuto(2, ReviewEventViewHolder::class.java)
    }

    init {
        binding.rvEvents.adapter = adapter
        binding.rvEvents.layoutManager = (LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false))
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        binding.rvEvents.addItemDecoration(DividerItemDecoration(itemView.context, 1).apply {
            setDrawable(DecorationUtils.getSpaceDrawable(itemView.context, 0, 10, 1))
        })
    }

    override fun onDataChanged(data: ArrayList<ListItemData>, position: Int) {
        // Log data is assigned first so it is already in place when the adapter receives the new
        // items.
        adapter.parentLogData = logData
        adapter.setData(data)
    }
}
