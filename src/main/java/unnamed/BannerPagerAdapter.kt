/*
 * Feeds a rolling banner pager. Each page holder shows a banner image, shows the ad icon only for
 * advertised banners and sets accessibility text. Tapping a page logs the reaction, reports an ad
 * click and opens the banner link. Binding happens in the holder's onDataChanged, so the adapter's
 * onBindViewHolder does nothing. Pager positions go through getRealPosition before any data or log
 * lookup.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.TEmSimpleRollingBannerContentUiData as TEmSimpleRollingBannerItemUiData
import unnamed.BaseViewHolder8 as BaseViewHolder

class BannerPagerAdapter(property: ViewHolderProperty) : RollingViewPagerAdapter<BannerPagerAdapter.BannerViewHolder, TEmSimpleRollingBannerItemUiData>(property.bridgeCallback, property.videoListener) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, property)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, data: TEmSimpleRollingBannerItemUiData?, position: Int) {}
    inner class BannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<ItemBannerBinding, TEmSimpleRollingBannerItemUiData>(ItemBannerBinding.inflate(getInflater(parent), parent, false), property) {
        /**
         * The accessibility page label is the real position plus one over realItemCount, so real
         * position 2 with 5 items reads 3/5.
         */
        override fun onDataChanged(data: TEmSimpleRollingBannerItemUiData, position: Int) {
            ProductImageBinder.setStoreImageData(binding.sdBanner, data.imageData, 200)
            binding.vAdIcon.setVisibility(if (data.origin.isAdvertise) View.VISIBLE else View.GONE)

            // 접근성: 광고, 배너명, 현재페이지/전체페이지 모두 포함해서 출력
            AccessibilityUtils.setViewPagerPageAccessibility(
                itemView, *arrayOf(
                    AccessibilityUtils.getAdIconReplaceText(binding.vAdIcon),
                    data.origin.getBannerReplaceText(),
                    ((getRealPosition(position) + 1).toString() + "/" + realItemCount)
                )
            )
        }

        private fun onBannerClick(view: View) {
            // A tap with no current data or no origin banner does nothing; otherwise the reaction
            // log, ad click and URL open run in that order.
            val data: TEmSimpleRollingBannerItemUiData = currentData ?: return
            val origin: BannerList = data.origin ?: return
            sendReacting("t00001")
            AdvertiseManager.sendClick(origin, ClickType.VIEW, MallManager.getTopDisplayMall(), logData);
            UrlOpener.openUrl(origin.lnkdUrl)
        }

        init {
            itemView.setOnClickListener { v: View -> onBannerClick(v) }
        }
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Converts the pager position to a real position before the lookup, and yields null when
        // no item is there.
        val data: TEmSimpleRollingBannerItemUiData? = getCurrentItemData(getRealPosition(position))
        return if (data == null) null else data.logData
    }
}
