/*
 * Shows a grid of banners with an optional more link as one RecyclerView row. The constructor sets
 * up a single banner adapter, grid layout and spacing once. onDataChanged then feeds each new
 * banner list into that adapter and shows the more area only when moreUrl passes isValid. A click
 * on the more area reads the bound data from itemView.tag, sends a reacting log and opens that
 * URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.environs.SsgApplication
import unnamed.MenuGridBannerAdapter as BannerAdapter
import unnamed.MenuGridBannerUiData as BannerGridItemData
import unnamed.StringUtils.isValid

@StabilityInferred(parameters = 0)
class BannerViewHolder4(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<ItemBannerGridBinding, BannerGridItemData>(ItemBannerGridBinding.inflate(getInflater(parent), parent, false), property) {
    private val bannerAdapter: BannerAdapter = BannerAdapter(property)

    private fun onMoreClicked(v: View){
        // Clicks do nothing if the tag is null or is not a BannerGridItemData.
        val data = itemView.tag as? BannerGridItemData
        data?.let {
            sendReacting("t00004")
            UrlOpener.openUrl(it.moreUrl)
        }
    }
    init {
        binding.apply {
            rvBanner.apply {
                // Tablets get 8 columns and other devices 4, checked once when the holder is
                // built.
                layoutManager = GridLayoutManager(context, if(TabletUtils.isTablet(SsgApplication.sActivityContext)) 8 else 4)
                addItemDecoration(
                    GridSpacingItemDecoration(context.dpToPx(10), context.dpToPx(10), 0)
                )
                adapter = bannerAdapter
            }
            clMore.setOnClickListener {
                onMoreClicked(it)
            }
        }
    }

    override fun onDataChanged(data: BannerGridItemData, position: Int) {
        bannerAdapter.setData(data.bannerList)
        binding.clMore.isVisible = isValid(data.moreUrl)
    }
}
