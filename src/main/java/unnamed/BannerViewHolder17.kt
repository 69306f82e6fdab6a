/*
 * Shows one banner with up to two main titles, two subtitles, an image and an accessibility
 * description, and handles taps on the image. onDataChanged fills the views from data.banner each
 * time the item is bound. The click listener set in init reads the bound item later through
 * getItemData. It sends the click to AdvertiseManager, sends a reacting log whose code depends on
 * isSpecialPlanShop, and then opens the banner's linked URL.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * 스페셜플랜샵 배너
 */
class BannerViewHolder17(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<FlightSpecialPlanShopBinding, BannerUiItem>(
        FlightSpecialPlanShopBinding.inflate(parent.inflater, parent, false), property
    ) {

    init {
        // 베너 클릭이벤트
        binding.sdvTheme.setOnClickListener { onBannerClicked() }
    }

    @SuppressLint("SetTextI18n")
    override fun onDataChanged(data: BannerUiItem, position: Int) {
        binding.run {
            tvTitleMain1.setTextWithVisibility(data.banner.maiTitleNm1)
            tvTitleMain2.setTextWithVisibility(data.banner.maiTitleNm2)
            tvTitleSub1.setTextWithVisibility(data.banner.subtitlNm1)
            tvTitleSub2.setTextWithVisibility(data.banner.subtitlNm2)

            // 이미지
            ProductImageBinder.setStoreImageData(
                sdvTheme,
                ImageUiData.createBuilder(data.banner.imgFileNm)
                    .setReplaceText(data.banner.getBannerReplaceText()).build(), 200
            )

            setContentDescription(itemView, data.banner.getBannerReplaceText()) // 접근성
        }
    }

    // 배너 클릭 이벤트
    private fun onBannerClicked() {
        // If no item is bound yet, the tap does nothing at all, and no URL is opened.
        getItemData()?.let {
            AdvertiseManager.sendClick(it.banner, ClickType.VIEW, displayMall, logData)

            if(it.isSpecialPlanShop) { // 스페셜플랜샵
                // The detail info is set on logData before sendReacting so that this event carries
                // the banner's itemId. Other banners send the first main title as text instead.
                logData?.tarea_dtl_info = ReactingLogData.DtlInfo("pnshop", it.banner.itemId)
                sendReacting("t00051")
            } else { // 스페셜플랜샵 아닌 경우
                sendReacting("t00060", UnitTextInfo("text", it.banner.maiTitleNm1))
            }
            UrlOpener.openUrl(it.banner.lnkdUrl)
        }
    }
}
