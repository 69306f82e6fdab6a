/*
 * Binds colored rolling-banner items into pages of a rolling view pager. onCreateHolder makes a
 * BannerViewHolder per page, onBindViewHolder passes non-null item data to its onDataChanged, and
 * getLogDataAt supplies a page's log data. Each holder shows an image, an ad icon, two colored
 * main titles and two subtitles, and builds an accessibility label with a page counter. A tap
 * sends a reacting log and an ad click, then opens the item's link.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.ImageLoader as StoreImageHelper
import unnamed.TColorRollingBannerInnerUiData as ColorRollingBannerInnerUiData

class BannerAdapter3(
    property: ViewHolderProperty
) : RollingViewPagerAdapter<BannerAdapter3.BannerViewHolder, ColorRollingBannerInnerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, property)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, data: ColorRollingBannerInnerUiData?, position: Int) {
        // Null data skips binding, so the holder keeps whatever it showed before.
        data?.run { holder.onDataChanged(this, position) }
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // The raw position is mapped with getRealPosition before lookup, as the accessibility
        // counter also does; null when no item or log data is found.
        return getCurrentItemData(getRealPosition(position))?.logData
    }

    inner class BannerViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BaseViewHolder7<BannerItemBinding, ColorRollingBannerInnerUiData>(
        BannerItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        init {
            itemView.setOnClickListener {
                // Taps do nothing until data is bound; both logs are sent before the URL opens.
                boundData?.run {
                    sendReacting("t00001", logData)
                    AdvertiseManager.sendClick(origin, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
                    UrlOpener.openUrl(origin.lnkdUrl)
                }
            }
        }

        private fun bindMainTitle1(data: ColorRollingBannerInnerUiData) = with(binding) {

            tvMainTitle1.isVisible = data.origin.maiTitleNm1.isNotEmpty()
            // Colors and text are applied only to a non-empty title; a hidden view keeps its old
            // text.
            tvMainTitle1.takeIf { it.isVisible }?.run {
                setTextColor(data.txtColor)
                setBackgroundColor(data.bgColor)
                text = data.origin.maiTitleNm1
            }
        }

        private fun bindMainTitle2(data: ColorRollingBannerInnerUiData) = with(binding) {

            tvMainTitle2.isVisible = data.origin.maiTitleNm2.isNotEmpty()
            tvMainTitle2.takeIf { it.isVisible }?.run {
                setTextColor(data.txtColor)
                setBackgroundColor(data.bgColor)
                text = data.origin.maiTitleNm2
            }
        }

        override fun onDataChanged(data: ColorRollingBannerInnerUiData, position: Int) = with(binding) {

            // 이미지
            StoreImageHelper.setStoreImageData(sdBanner, data.imageData, 200)
            vAdIcon.isVisible = data.origin.isAdvertise
            // Set even when the first title ends up hidden, since bindMainTitle1 recolors it only
            // when visible.
            tvMainTitle1.setTextColor(data.txtColor)

            bindMainTitle1(data)
            bindMainTitle2(data)
            tvSubTitle1.text = data.origin.subtitlNm1
            tvSubTitle2.text = data.origin.subtitlNm2

            // The last argument is a one-based counter, e.g. real position 2 of 5 items gives
            // "3/5".
            AccessibilityUtils.setViewPagerPageAccessibility(
                itemView,
                AccessibilityUtils.getAdIconReplaceText(vAdIcon),
                data.imageData.replaceText,
                data.origin.maiTitleNm1,
                data.origin.maiTitleNm2,
                data.origin.subtitlNm1,
                data.origin.subtitlNm2,
                "${getRealPosition(position) + 1}/${realItemCount}"
            )
        }
    }
}
