/*
 * Binds banner data into a view holder and handles taps on the banner. Each bind loads the image,
 * toggles the advert icon, fills the title texts and the accessibility label, and picks the blur
 * or cover background. It also passes scroll data to the swipe view. The click handler reads
 * currentData at tap time, so a tap sends the reacting event and opens the link of whichever item
 * is bound then.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.ImageLoader as StoreImageHelper
import unnamed.TPMTogetherItemBrUiData as TogetherBannerItemBrUiData

internal class BannerViewHolder12(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder8<BannerBinding, TogetherBannerItemBrUiData>(
    BannerBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        binding.btnBanner.setOnClickListener {
            // A tap before any data is bound does nothing.
            currentData?.run {
                sendReacting(tareaDtlCd = "t00001")
                UrlOpener.openUrl(banrItemLnkdUrl)
            }
        }
        binding.vSwipe.initView(property, true)
    }

    override fun onDataChanged(data: TogetherBannerItemBrUiData, position: Int) {
        logData = data.logData
        binding.run {

            StoreImageHelper.setStoreImageData(sdvBanner, data.imgData, 200)
            advIcon.visibility = if (data.isAdvert) View.VISIBLE else View.GONE
            tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
            tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1)
            tvSubTitleNm2.setTextWithVisibility(data.banrItemSubTitleNm2)

            // The label joins all three title fields, even those whose text views were hidden, and
            // ends with a button suffix.
            setContentDescription(
                binding.btnBanner,
                data.banrItemMainTitleNm1 + ", " + data.banrItemSubTitleNm1 + ", " +
                        data.banrItemSubTitleNm2 + ", 버튼"
            )

            // The blur view and its cover are toggled as a pair, so exactly one of them is visible
            // after each bind.
            if (data.useBlurBackground) {
                vBlur.setupWith(binding.layoutBlurSetUp).setBlurRadius(20f)
                vBlur.visibility = View.VISIBLE
                vBlurCover.visibility = View.GONE
            } else {
                vBlur.visibility = View.GONE
                vBlurCover.visibility = View.VISIBLE
            }
            // When scrollItemData is null, the swipe view keeps whatever data it was last given.
            data.scrollItemData?.run {
                vSwipe.setData(this)
            }
        }
    }
}
