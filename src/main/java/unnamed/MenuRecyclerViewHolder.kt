/*
 * Shows a horizontal row of menu entries inside a list item. The inner RecyclerView is set up once
 * per holder, and each bind only hands new data to its adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class MenuRecyclerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ServicemapBinding, MenuRecommServiceUiData>(
    ServicemapBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * One adapter per holder, reused whenever the holder is rebound to another item.
     */
    private val menuAdapter = ReactingLogAdapter(property)

    private val itemSpacing = 15
    private val edgePadding = 8

    init {
        with(binding.rvMenu) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(SpacingItemDecoration2(itemSpacing, edgePadding, itemSpacing))
            adapter = menuAdapter
        }
    }

    override fun onDataChanged(data: MenuRecommServiceUiData, position: Int) {
        menuAdapter.setData(data.dataList)
    }
}
