/*
 * Shows a TesterZoneUiData's unit list as a horizontal RecyclerView nested inside a parent list
 * item. The init block sets up layout, spacing, adapter and snapping once per holder.
 * onDataChanged then passes each bound item's unitList and logData to that same adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.TEmTesterZoneUiData as TesterZoneUiData
import unnamed.PromoItemAdapter as UnitListAdapter

class UnitListViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<NestedListBinding, TesterZoneUiData>(
        NestedListBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false), property
    ) {

    val adapter: UnitListAdapter = UnitListAdapter(property)

    init {
        with(binding.rvContent) {
            // Turns off nested scrolling for the inner list.
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(10))
            adapter = this@UnitListViewHolder.adapter
            // The snap helper receives the list's left padding as read when the holder is
            // constructed.
            val snapHelper = SnapHelperAttacher(paddingLeft)
            snapHelper.attachToRecyclerView(this)
        }
    }

    /**
     * Hands the inner list to the base holder.
     */
    override fun getControlInnerRecycler(): RecyclerView {
        return binding.rvContent
    }

    override fun onDataChanged(data: TesterZoneUiData, position: Int) {
        adapter.setData(data.unitList, logData)
    }

}
