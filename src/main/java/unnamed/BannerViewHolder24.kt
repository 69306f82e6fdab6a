/*
 * Shows one store collection banner as a list row, with the banner image and an ad badge drawn on
 * bind. A tap sends a reacting log event, then reports an ad click, then opens the banner's linked
 * URL. The click handler reads its data from itemView.tag rather than from the bound data, so a
 * tap does nothing unless that tag holds a StoreCollectionUiData.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingInfoHolder
import unnamed.BaseUnitViewHolder.ViewHolderProperty

@StabilityInferred(parameters = 0)
class BannerViewHolder24 (parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<MainBannerBinding, StoreCollectionUiData>(
        MainBannerBinding.inflate(getInflater(parent), parent, false), property
    ) {
    init {
        itemView.setOnClickListener { view -> handleClick(view) }

        // 배너 전면 검은색 오버레이 걸기
        binding2.ivMainBanr.setColorFilter(
            ContextCompat.getColor(binding2.ivMainBanr.context, R.color.black_alpha3),
            PorterDuff.Mode.SRC_ATOP
        );
    }

    /**
     * The three click actions run in a fixed order: the reacting log, then the ad click, then the
     * URL open. A tag of any other type skips all three.
     */
    private fun handleClick(view: View) {
        (itemView.tag as? StoreCollectionUiData)?.let { itemData ->

            sendReacting(
                "t00080",
                ReactingInfoHolder(
                    ReactingInfoHolder.UnitInfoHolder(
                        "banr", itemData.banner.itemId, ""
                    )
                )
            )

            // click
            AdvertiseManager.sendClick(itemData.banner, ClickType.VIEW, MallManager.topDisplayMall, logData)

            UrlOpener.openUrl(itemData.banner.lnkdUrl)
        }
    }

    /**
     * The ad icon is shown only when advertYn passes StringUtils2.isTrueY; otherwise it is removed
     * from layout with GONE.
     */
    override fun onDataChanged(data: StoreCollectionUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding2.ivMainBanr, data.imageData, 200)

        // 광고 아이콘 표시
        binding2.ivAdIcon.visibility = if (StringUtils2.isTrueY(data.banner.advertYn)) View.VISIBLE else View.GONE
    }
}
