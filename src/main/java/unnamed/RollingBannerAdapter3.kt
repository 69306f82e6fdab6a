/*
 * Adapter built from a screen context and a video listener, or from a holder property that carries
 * both. Its currentList is an internal list that each submitList call replaces.
 */
package unnamed

import java.util.ArrayList

/**
 * 목록 갱신 시 DiffUtil 연산 없이 전체를 갱신하는 RollingBanner용 Adapter.
 */
internal class RollingBannerAdapter3(
    bridgeCallback: ScreenContext,
    videoListener: VideoEventListener
) : BaseRecyclerAdapter(bridgeCallback, videoListener) {

    constructor(property: BaseUnitViewHolder.ViewHolderProperty) : this(
        property.bridgeCallback,
        property.videoListener
    )

    private val items = ArrayList<HolderInfo>()
    override val currentList: List<HolderInfo>
        get() = items

    /**
     * The parent's submitList runs first. Then the elements of dataList are copied into items and
     * a full redraw is requested, with no per-item diff.
     */
    override fun submitList(dataList: List<HolderInfo>, runnable: Runnable) {
        super.submitList(dataList, runnable)
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
}
