/*
 * Shows a vertical list of sites inside one row, with a drawable divider between items. The init
 * block sets up the nested RecyclerView once per holder. Each data change pushes the contents and
 * a deep copy of the holder's log data into that adapter.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MallListViewHolder2(parent: ViewGroup, property: ViewHolderProperty
) : PropertyBoundViewHolder<MallListBinding, MallListUiData>(
    MallListBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        binding.rvMallList.also {
            it.adapter = SiteListAdapter(property)
            // Touch events are not split across children, so one child handles a gesture at a
            // time.
            it.isMotionEventSplittingEnabled = false
            it.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(
                it.context, DividerItemDecoration.VERTICAL
            )
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                it.context.resources, R.drawable.shape_obsano_mall_line, null
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            it.addItemDecoration(dividerItemDecoration)
        }

    }

    override fun onDataChanged(data: MallListUiData, position: Int) {
        // A safe cast: if the adapter is not a SiteListAdapter, the update is skipped silently.
        val adapter = binding.rvMallList.adapter as? SiteListAdapter

        adapter?.also {
            it.setData(data.contents)
            // When the holder has no log data, the adapter's log data is set to null.
            it.logData = logData?.deepCopy()
        }
    }
}
