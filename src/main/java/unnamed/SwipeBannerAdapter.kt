/*
 * Supplies rolling view-pager pages for swipe banners. Each holder reads its horizontal margin
 * once and applies it on every bind together with the banner image and ad icon. A click sends a
 * reacting log and an advert click, then opens the banner's link. Each position's log data comes
 * from the item at that position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ProductImageBinder as StoreImageLoader

class SwipeBannerAdapter(property: ViewHolderProperty) : RollingViewPagerAdapter<SwipeBannerAdapter.SwipeBannerViewHolder, BannerSwipeUiData>(property.bridgeCallback, property.videoListener) {
    override fun onBindViewHolder(holder: SwipeBannerViewHolder, data: BannerSwipeUiData?, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SwipeBannerViewHolder {
        return SwipeBannerViewHolder(parent, property)
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Yields null when there is no item at the position.
        return getItem(position)?.logData
    }

    class SwipeBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<DeptBannerSwipeInnerBinding, BannerSwipeUiData>(
        DeptBannerSwipeInnerBinding.inflate(getInflater(parent), parent, false), property
    ) {

        private val horizontalMarginPx: Int

        init {
            // The dimension resource is rounded once per holder and reused on every bind.
            horizontalMarginPx = MathUtils3.roundToInt(DimensionUtils.getRawDimension(itemView.resources, DimensionIds.template_dept_banr_swipe_02_main_margin))

            itemView.setOnClickListener {
                val data = getItemData()
                // Does nothing when the holder has no bound item; otherwise it logs, reports the
                // advert click and opens lnkdUrl, in that order.
                if (data != null) {
                    sendReacting("t00001")
                    AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), data.logData)
                    UrlOpener.openUrl(data.origin.lnkdUrl)
                }
            }
        }

        override fun onDataChanged(data: BannerSwipeUiData, position: Int) {
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Margins are set again on every bind because recycled views may carry layout
                // params from an earlier use.
                topMargin = 0
                bottomMargin = 0
                // The stored value is passed through dpToPx, so it is treated as a dp count.
                marginStart = DensityUtils.dpToPx(itemView.context, horizontalMarginPx)
                marginEnd = DensityUtils.dpToPx(itemView.context, horizontalMarginPx)
            }
            with(StoreImageLoader) {
                binding.sdvBanner.setStoreImageData(data.imageUiData, 200)
            }
            binding.advIcon.visibility = if (data.hasAdvertise) View.VISIBLE else View.GONE
        }
    }
}
