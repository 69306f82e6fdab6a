/*
 * Binds one official-store banner row and handles taps on it. onDataChanged fills the image and
 * two titles from the summary data. A tap opens the store link and sends a tracking event. The tap
 * only works when the row's tag holds the same summary type.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class OfficialStoreBannerViewHolder(parent: ViewGroup, property: ViewHolderConfig.ViewHolderProperty) :
    BaseViewHolder<ItemBannerBinding, OfficialStoreSummaryUiData, WebPageHost, ItemListener>(
        ItemBannerBinding.inflate(parent.getInflater(), parent, false), property
    ) {

    init {
        itemView.setOnClickListener {
            (it.tag as? OfficialStoreSummaryUiData)?.let {
                trackStoreClick(it)
                UrlOpener.openUrl(it.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: OfficialStoreSummaryUiData, position: Int) {
        // A null background URL is passed as an empty string rather than skipped.
        FrescoImageLoader.loadImage(200, binding.sdBanner, data.bgImgUrl.orEmpty(), null)
        binding.tvTitle1.text = data.title1
        binding.tvTitle2.text = data.title2
    }

    fun trackStoreClick(data: OfficialStoreSummaryUiData) {
        // Store code "50" picks event "t00151" and every other code picks "t00056". Both send the
        // same unit info and the store name.
        if (data.storeCode == "50") {
            sendReacting(
                "t00151",
                ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("spcshop", "", "")),
                UnitTextInfo("text", data.storeName)
            )
        } else {
            sendReacting(
                "t00056",
                ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("spcshop", "", "")),
                UnitTextInfo("text", data.storeName)
            )
        }
    }
}
