/*
 * Binds one live list entry into an inflated list item: banner image, optional representative
 * item, category, notice area, title, benefit text, price and delivery data. Click listeners are
 * set once in init and call companion handlers. Those handlers read data from the holder through
 * p() when clicked, and act only when it is non-null. A banner tap logs a reacting code and opens
 * the banner link. A tap on the notice area does the same with the notice URL, but only when that
 * URL is valid.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class NoticeBannerViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<LiveListItemBinding, SsgLiveListUiData>(
    LiveListItemBinding.inflate(getInflater(parent), parent, false),
    property
) {

    /**
     * Listeners are attached once per holder rather than on each bind, so rebinding needs no new
     * listeners.
     */
    init {
        itemView.setOnClickListener { onBannerClick(this, it) }
        m().clNotiCount.setOnClickListener { onNoticeClick(this, it) }
    }

    override fun onDataChanged(ssgLiveListData: SsgLiveListUiData, i: Int) {
        m().sdvImage.also {
            with(ProductImageBinder) {
                it.setStoreImageData(ssgLiveListData.bannerImageData, 200)
            }
        }
        // The representative item block shows only when its image URL passes isValid. Otherwise it
        // is set to GONE and takes no space.
        if (ssgLiveListData.itemImageData.imageUrl.isValid()) {
            m().clRepItem.visibility = View.VISIBLE
            m().sdvImageRepItem.also {
                with(ProductImageBinder) {
                    it.setStoreImageData(ssgLiveListData.itemImageData, 200)
                }
            }
        } else {
            m().clRepItem.visibility = View.GONE
        }
        m().tvCategory.setTextWithVisibility(ssgLiveListData.categoryLabel)
        // This is reset to GONE first because holders are reused. Without the reset, a previous
        // entry's visible notice area could carry over.
        m().clNotiCount.visibility = View.GONE
        // The notice area can become visible only when this date check passes and a notice URL is
        // valid.
        if (DateUtil.isTodayBeforeThenWhen(ssgLiveListData.noticeDate, "yyyy-MM-dd HH:mm:ss")) {
            m().clNotiCount.visibility = if (ssgLiveListData.noticeUrl.isValid()) View.VISIBLE else View.GONE
        }
        m().tvDday.text = DateUtil.getDateFormatForSsgLiveMinCheck(
            itemView.context, "yyyy-MM-dd HH:mm:ss", ssgLiveListData.noticeDate
        )
        m().tvTitle.text = ssgLiveListData.mainTitle
        m().tvBenefitSelling.text = ssgLiveListData.benefitSelling.replaceFilterWithString()
        m().tvRepItem.text = ssgLiveListData.itemName
        m().tvRepPrice.setTextWithVisibility(ssgLiveListData.itemPrice)
        bindDeliveryData(ssgLiveListData.deliveryData, false)
    }

    companion object {
        private fun onBannerClick(holder: NoticeBannerViewHolder2, view: View) {
            val uiData = holder.p()
            if (uiData != null) {
                holder.sendReacting("t00025", arrayOf())
                UrlOpener.openUrl(uiData.bannerLink)
            }
        }

        private fun onNoticeClick(holder: NoticeBannerViewHolder2, view: View) {
            val uiData = holder.p()
            // The URL is checked again at click time instead of relying on the visibility set
            // during binding.
            if (uiData != null && uiData.noticeUrl.isValid()) {
                holder.sendReacting("t00109", arrayOf())
                UrlOpener.openUrl(uiData.noticeUrl)
            }
        }
    }
}
