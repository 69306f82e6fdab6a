/*
 * Rolling pager adapter for banner ads. Each page is an AdvertiseViewHolder that loads the banner
 * image, shows the ad icon only for ad items and, on tap, logs and reports a click before opening
 * the linked URL. The ad and log lookups map the adapter position through getRealPosition before
 * reading the current item, and return null when no item is found there.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData

class AdvertiseAdapter2(property: BaseUnitViewHolder.ViewHolderProperty) :
    RollingViewPagerAdapter<AdvertiseAdapter2.AdvertiseViewHolder, BannerItemData2>(property.bridgeCallback, property.videoListener) {

    /**
     * Shares the position mapping with getLogDataAt, so the ad item and its log data always come
     * from the same entry.
     */
    override fun getAdvertiseItemAt(holder: RecyclerView.ViewHolder, position: Int): AdvertiseItem? {
        val itemData = getCurrentItemData(getRealPosition(position))
        return itemData?.advertiseItem
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val itemData = getCurrentItemData(getRealPosition(position))
        return itemData?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdvertiseViewHolder {
        return AdvertiseViewHolder(parent, property)
    }

    override fun onBindViewHolder(holder: AdvertiseViewHolder, data: BannerItemData2?, position: Int) {
    }

    class AdvertiseViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BindingViewHolder2<AdvertiseBannerBinding, BannerItemData2>(AdvertiseBannerBinding.inflate(getInflater(parent), parent, false), property) {

        init {
            // Sets the image hierarchy once per holder, before any image is loaded into sdBanner.
            binding.sdBanner.hierarchy = FrescoImageLoader.getHierarchy(binding.sdBanner)
        }

        override fun onDataChanged(data: BannerItemData2, position: Int) {
            FrescoImageLoader.loadImage(200, binding.sdBanner, data.origin.imgFileNm, null)
            binding.vAdIcon.visibility = if (data.origin.isAdvertise) View.VISIBLE else View.GONE // 광고 아이콘 (광고 아님시 뷰가 없어야함)
            // The accessibility description uses rplcTxt, not the image file name.
            AccessibilityUtils.setContentDescription(itemView, data.rplcTxt)
        }

        init {
            // The click reads the item from the view's tag rather than a captured field, so it
            // acts on whichever item was last tagged; an untagged view or a tag of another type
            // does nothing. The reacting log, the ad click report and the URL opening run in that
            // order.
            itemView.setOnClickListener { v ->
                val itemData = v.tag as? BannerItemData2
                if (itemData != null) {
                    sendReacting("t00001")
                    AdvertiseManager.sendClick(itemData.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), itemData.logData)
                    UrlOpener.openUrl(itemData.origin.lnkdUrl)
                }
            }
        }
    }
}
