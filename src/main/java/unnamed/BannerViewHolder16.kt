/*
 * Shows a list item holding its own nested banner list. The inner RecyclerView is wired once at
 * construction, and each bind only swaps the data in its adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class BannerViewHolder16(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder7<QuickListBannerBinding, BannerListUiData2>(
        QuickListBannerBinding.inflate(getInflater(parent), parent, false), property)
{
    private val bannerAdapter = BannerAdapter4(property)

    override fun getControlInnerRecycler(): RecyclerView = binding.rvListBanner

    init {
        binding.rvListBanner.apply {
            adapter = bannerAdapter
            layoutManager = LinearLayoutManager(itemView.context)
        }
    }

    /**
     * The adapter is reused across binds, so a recycled holder just hands the new banner list to
     * the same adapter.
     */
    override fun onDataChanged(data: BannerListUiData2, position: Int) {
        bannerAdapter.setData(data.bannerList)
    }
}
