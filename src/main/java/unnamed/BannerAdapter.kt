package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.AccessibilityUtils as AccessibilityHelper

class BannerAdapter(
    property: ViewHolderProperty
) : RollingViewPagerAdapter<BannerAdapter.BannerViewHolder, RollingBannerItem>(
    property.bridgeCallback,
    property.videoListener
) {
    /**
     * The rolling pager position is mapped to the real item index before the lookup.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val realPos = getRealPosition(position)
        return getCurrentItemData(realPos)?.logData
    }

    /**
     * With null data nothing is bound, so the holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, data: RollingBannerItem?, position: Int) {
        data?.run { holder.setData(origin, position) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class BannerViewHolder(private val binding: BannerItemBinding) : BaseViewHolder5(binding.root) {
        init {
            // A click does nothing unless the view's tag holds a BannerList.
            itemView.setOnClickListener {
                (it.tag as? BannerList)?.run {
                    sendReacting("t00001")
                    BannerLogger.sendClick(this, ClickType.VIEW, MallManager.getTopDisplayMall(), this@BannerViewHolder.logData)
                    UrlOpener.openUrl(lnkdUrl)
                }
            }
        }

        override fun tryChangeRecyclable(): Boolean = TODO("Not yet implemented")

        fun setData(data: BannerList, position: Int) {
            // The view is rebound only when ViewDataChecker reports changed data.
            if (ViewDataChecker.isChanged(itemView, data)) {
                binding.sdBanner.apply {
                    FrescoImageLoader.loadImage(200, this, data.imgFileNm, null)
                }
                binding.vAdIcon.apply {
                    isVisible = data.isAdvertise
                }.run {
                    // The receiver here is vAdIcon, returned by apply. The page text is one-based,
                    // e.g. real position 2 of 5 reads "3/5".
                    AccessibilityHelper.setViewPagerPageAccessibility(
                        itemView,
                        AccessibilityHelper.getAdIconReplaceText(this),
                        getBannerReplaceText(data),
                        "${this@BannerAdapter.getRealPosition(position) + 1}/${this@BannerAdapter.getRealItemCount()}"
                    )
                }
            }
        }
    }
}
