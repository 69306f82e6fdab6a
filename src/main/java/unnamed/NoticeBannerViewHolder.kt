/*
 * Binds one store-notice banner row of a live list: banner image, an optional product image with
 * name and price, category, broadcast date text, title, benefit text and delivery data. A click on
 * the whole row opens the banner link, and a click on the notice-count area opens the notice URL,
 * each after sending a reaction code. Both handlers read the bound data from the item view's tag,
 * so they do nothing when the tag is not a LiveListUiData. The notice area shows only when the
 * notice date passes the date check and the notice URL is valid.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.DateUtil.getDateFormatForSsgLiveMinCheck
import unnamed.DateUtil.isTodayBeforeThenWhen
import unnamed.SsgLiveListUiData as LiveListUiData

/**
 * 입점 방송 알림 배너 ViewHolder
 */
internal class NoticeBannerViewHolder(
    parent: ViewGroup,
    viewHolderProperty: ViewHolderProperty
) : BaseViewHolder7<LiveListItemBinding, LiveListUiData>(
    binding = LiveListItemBinding.inflate(parent.getInflater(), parent, false),
    property = viewHolderProperty
) {

    init {
        itemView.setOnClickListener { view ->
            onBannerClick(view)
        }

        binding.clNotiCount.setOnClickListener { view ->
            onNoticeClick(view)
        }
    }

    override fun onDataChanged(data: LiveListUiData, position: Int) {
        // 배너 이미지
        with(ProductImageBinder) {
            binding.sdvImage.setStoreImageData(data.bannerImageData, 200)
        }

        // 판매 상품
        var isImageVisibleRepItem = View.GONE
        // The product block stays GONE unless the product image URL is valid, but the name and
        // price texts below are set either way.
        if (data.itemImageData.imageUrl.isValid()) {
            isImageVisibleRepItem = View.VISIBLE
            with(ProductImageBinder) {
                binding.sdvImageRepItem.setStoreImageData(data.itemImageData, 200)
            }
        }
        binding.clRepItem.visibility = isImageVisibleRepItem

        // 카테고리명
        binding.tvCategory.setTextWithVisibility(data.categoryLabel)

        // 공지 알림 개수
        binding.clNotiCount.visibility = View.GONE

        // The area was hidden just above so that a recycled row never keeps the notice area from
        // an earlier bind; both the date and the URL must pass for it to show.
        if (isTodayBeforeThenWhen(data.noticeDate, "yyyy-MM-dd HH:mm:ss")) {
            val visibility = if (data.noticeUrl.isValid()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.clNotiCount.visibility = visibility
        }

        // 방송 일자 및 시간
        binding.tvDday.text = getDateFormatForSsgLiveMinCheck(itemView.context, "yyyy-MM-dd HH:mm:ss", data.noticeDate)

        // 입점 타이틀
        binding.tvTitle.text = data.mainTitle

        // 입점 혜택 넣기
        binding.tvBenefitSelling.text = data.benefitSelling.replaceFilterWithString()

        binding.tvRepItem.text = data.itemName
        binding.tvRepPrice.text = StringUtils.convertCommaString(data.itemPrice)

        bindDeliveryData(data.deliveryData, false)
    }

    /**
     * 배너 클릭
     */
    private fun onBannerClick(view: View) {
        (itemView.tag as? LiveListUiData)?.let { bannerInfo ->
            sendReacting("t00025")
            UrlOpener.openUrl(bannerInfo.bannerLink)
        }
    }

    /**
     * 방송 공지 알림 받기 클릭
     */
    private fun onNoticeClick(view: View) {
        (itemView.tag as? LiveListUiData)?.let { bannerInfo ->
            if (bannerInfo.noticeUrl.isValid()) {
                sendReacting("t00109")
                UrlOpener.openUrl(bannerInfo.noticeUrl)
            }
        }
    }
}
