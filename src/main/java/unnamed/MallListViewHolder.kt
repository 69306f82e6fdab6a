/*
 * Binds a horizontal RecyclerView of mall banners, creating its adapter once in init and pushing
 * contents and log data into it on each bind.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

internal class MallListViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : PropertyBoundViewHolder<FamilyMallListBinding, ObsaNoFamilyMallUiData>(
    FamilyMallListBinding.inflate(getInflater(parent), parent, false),
    property
) {
    init {
        binding.rvMallList.apply {
            adapter = BannerAdapter5(property)
            // Stops a multi-touch gesture from being split across children, so one banner handles
            // it.
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16,8))
        }
    }

    /**
     * Does nothing when the adapter is not a BannerAdapter5; otherwise passes it deepCopy of
     * logData, or null.
     */
    override fun onDataChanged(data: ObsaNoFamilyMallUiData, position: Int) {
        (binding.rvMallList.adapter as? BannerAdapter5)?.apply {
            setData(data.contents)
            setLogData(this@MallListViewHolder.logData?.deepCopy())
        }
    }
}
