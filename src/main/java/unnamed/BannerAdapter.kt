package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.TagChangeChecker as ViewDataChecker
import unnamed.TPMTogetherItem2InnerUiData as TpmTogetherItem2InnerUiData

/**
 * Rolling banners (RollingBannerItem rows) or, built with an itemWidth, a plain list of
 * TpmTogetherItem2InnerUiData rows shown by ProductViewHolder.
 */
class BannerAdapter(
    property: ViewHolderProperty
) : RollingViewPagerAdapter<RecyclerView.ViewHolder, Any>(
    property.bridgeCallback,
    property.videoListener
) {
    constructor(property: ViewHolderProperty, itemWidth: Int) : this(property) {
        this.property = property
        contentWidth = itemWidth
    }

    /**
     * The rolling pager position is mapped to the real item index before the lookup. Returns null
     * when there is no item at this position.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return when (val item = getItem(position)) {
            is RollingBannerItem -> item.logData
            is TpmTogetherItem2InnerUiData -> item.logData
            else -> null
        }
    }

    override fun getCurrentItemData(position: Int): RollingBannerItem? = super.getCurrentItemData(position) as? RollingBannerItem

    override fun getItemViewType(data: Any?, position: Int): Int = if (data is TpmTogetherItem2InnerUiData) 1 else 0

    fun setData(dataList: ArrayList<RollingBannerItem>, logData: ReactingLogData? = null) = super.setData(ArrayList<Any>(dataList), logData, false)

    fun setDataAndLogData(itemList: ArrayList<TpmTogetherItem2InnerUiData>, logData: ReactingLogData?) = super.setData(ArrayList<Any>(itemList), logData, false)

    /**
     * With null data nothing is bound, so the holder keeps its previous content. Product rows bind
     * through their own onDataChanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?, position: Int) {
        (data as? RollingBannerItem)?.run { (holder as BannerViewHolder).setData(origin, position) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return ProductViewHolder(parent = parent, property = property)
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // banner_item also serves list rows that wrap their height; a pager's page fills the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(private val binding: BannerItemBinding) : BaseViewHolder5(binding.root) {
        init {
            // A click does nothing unless the view's tag holds a BannerList.
            itemView.setOnClickListener {
                (it.tag as? BannerList)?.run {
                    sendReacting("t00001")
                    AdvertiseManager.sendClick(this, ClickType.VIEW, MallManager.getTopDisplayMall(), this@BannerViewHolder.logData)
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
                        data.getBannerReplaceText(),
                        "${this@BannerAdapter.getRealPosition(position) + 1}/${this@BannerAdapter.getRealItemCount()}"
                    )
                }
            }
        }
    }
}
