/*
 * Hosts a horizontal, snapping inner banner list. Its adapter is created once per holder and
 * refilled on every bind with the unit list and this holder's log data.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class NestedListViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<NestedListBinding, TTesterZoneUiData>(
    NestedListBinding.inflate(getInflater(parent), parent, false),
    property
) {

    val innerAdapter = ReactingBannerAdapter2(property)

    init {
        with(binding.rvContent) {
            // Nested scrolling is turned off for the inner list, so it does not take part in
            // nested scrolling with an outer scrolling parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(10))
            adapter = innerAdapter

            // 처음 보여지는 배너 앞쪽에 여백 기본값 주기
            SnapHelperAttacher(paddingLeft)
                .attachToRecyclerView(this)
        }
    }

    override fun getControlInnerRecycler(): RecyclerView = binding.rvContent

    override fun onDataChanged(data: TTesterZoneUiData, position: Int) {
        innerAdapter.setData(data.unitList, logData)
    }
}
