/*
 * Shows a Quick4ColumnBannerUiData row by passing its bannerList to a nested adapter of
 * ReactingItemViewHolder items on the rvQuickLink RecyclerView.
 */
package unnamed

import android.view.ViewGroup
import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

class QuickLinkViewHolder(parent: ViewGroup, property: ViewHolderProperty):
            BaseViewHolder8<QuickLinkBinding, Quick4ColumnBannerUiData>(
                QuickLinkBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
                property) {

    /**
     * Created once per holder and attached in init, so each later bind only replaces the data.
     * Stable ids are turned off.
     */
    private val quickLinkAdapter = NestedRecyclerAdapter<ReactingItemBinding, BannerInnerUiData>(
        property,
        ReactingItemViewHolder::class.java
    ).apply { setHasStableIds(false) }

    init {
        m().rvQuickLink.adapter = quickLinkAdapter
    }

    override fun onDataChanged(data: Quick4ColumnBannerUiData, position: Int) {
        // Each bind replaces the whole inner list with the new bannerList.
        quickLinkAdapter.setInnerData(data.bannerList)
    }

}
