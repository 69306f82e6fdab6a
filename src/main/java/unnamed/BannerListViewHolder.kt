/*
 * Shows a list of banners as a horizontally scrolling row inside an outer list item. The init
 * block sets up the inner RecyclerView once per holder, with a horizontal layout manager, spacing,
 * the adapter and a snap helper. Each onDataChanged passes the new banners and this holder's
 * logData to that same adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class BannerListViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<DeptBannerSwipeBinding, BannerSwipeUiData2>(
    DeptBannerSwipeBinding.inflate(
        getInflater(parent),
        parent,
        false
    ),
    property
) {
    val bannerAdapter = FilterChildAdapter(property)

    init {
        binding.rvContent.also { rv ->
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.addItemDecoration(
                SpacingItemDecoration2(
                    GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
                )
            )
            rv.adapter = bannerAdapter

            val snapHelper = SnapHelperAttacher(rv.paddingLeft)
            snapHelper.attachToRecyclerView(rv)
        }
    }

    override fun onDataChanged(data: BannerSwipeUiData2, position: Int) {
        val bannerList = data.bannerList
        bannerAdapter.setData(bannerList, binding.rvContent.context)
        bannerAdapter.logData = logData

        // Holders are recycled, so this clears any horizontal offset left over from the previously
        // bound data.
        binding.rvContent.scrollToPosition(0)
    }
}
