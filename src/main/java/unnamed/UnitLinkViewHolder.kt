/*
 * Binds a TitleUnitUiData2 into a row with an optional main title, subtitle, ad mark and image,
 * and makes the row open the item's link. The click handler reads the bound item from the itemView
 * tag, so if the tag is not that type a tap does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo

class UnitLinkViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<UnitLinkBinding, TitleUnitUiData2>(
        UnitLinkBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
    init {
        itemView.setOnClickListener {
            val uiData = itemView.tag as? TitleUnitUiData2
            uiData?.let {
                val linkUrl = it.linkUrl
                // A blank or null link does nothing. Otherwise a reacting event and an ad click
                // are sent before the URL opens.
                if (!linkUrl.isNullOrBlank()) {
                    // Viewer Reacting 로직
                    sendReacting("t00026", UnitTextInfo("tarea_addt_val", "\ub354\ubcf4\uae30"))
                    AdvertiseManager.sendClick(it.origin, ClickType.VIEW, MallManager.topDisplayMall, logData)
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: TitleUnitUiData2, position: Int) {
        // Only the top and bottom padding come from the data; the left and right padding are kept.
        itemView.setPadding(itemView.paddingLeft, data.topPadding, itemView.paddingRight, data.bottomPadding)

        // 메인타이틀
        binding2.tvMainTitle.visibility = if (!data.mainTitle.isNullOrBlank()) View.VISIBLE else View.GONE
        binding2.tvMainTitle.text = data.mainTitle

        // 서브타이틀
        binding2.tvSubTitle.visibility = if (!data.subTitle.isNullOrBlank()) View.VISIBLE else View.GONE
        binding2.tvSubTitle.text = data.subTitle

        // 광고마크
        binding2.ivAd.visibility = if (data.origin.isAdvertise) View.VISIBLE else View.GONE
        binding2.ivAd.setData(data.advertMessage)

        // 광고, 타이틀 여부에 따른 타이틀 패딩 변경
        if (binding2.tvMainTitle.isVisible && !binding2.tvSubTitle.isVisible) {
            binding2.ivAd.setButtonPadding(true, true, false, true)
        } else {
            binding2.ivAd.setButtonPadding(false)
        }

        // 이미지
        if (StringUtils2.isValid(data.mainImgUrl) && !data.mainTitle.isNullOrBlank()) {
            binding2.sdMainImg.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(700, binding2.sdMainImg, data.mainImgUrl, null)
        } else {
            binding2.sdMainImg.visibility = View.GONE
        }
    }
}
