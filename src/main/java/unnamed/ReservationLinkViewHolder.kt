/*
 * Binds a row with an icon, a title, a description and an optional link image. Tapping the link
 * sends a reacting event and opens a URL in a web layer. onDataChanged stores layerUrl as the link
 * view's tag, and the click listener set up in init reads it back, so the tag is the only link
 * between binding and click handling.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

class ReservationLinkViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder<ReservationLinkBinding, DescTxtUiData, WebPageHost, ItemListener>(
    ReservationLinkBinding.inflate(parent.inflater, parent, false),
    property
) {
    init {
        binding.sdLink.setOnClickListener {
            val tag = it.tag
            // A null or non-String tag makes the tap do nothing.
            val url = if (tag is String) tag else null
            if (url != null) {
                sendReacting("t00020", UnitTextInfo("text", "예약서비스"))
                ProductWebLayerHelper.addFragment(url, displayMall)
            }
        }
    }

    override fun onDataChanged(data: DescTxtUiData, position: Int) {
        val viewBinding = binding
        val infoImgUrl = data.infoImgUrl ?: ""
        // Null and empty image URLs both fall back to the bundled drawable.
        if (infoImgUrl.isEmpty()) {
            FrescoImageLoader.loadImage(viewBinding.sdIcon, DrawableRes2.itm_all_ic_custommade)
        } else {
            FrescoImageLoader.loadImage(700, viewBinding.sdIcon, infoImgUrl, null)
        }

        val layerUrl = data.layerUrl
        val layerImgUrl = data.layerImgUrl
        // The tag is overwritten before the visibility check, so a reused holder never keeps the
        // previous row's URL.
        viewBinding.sdLink.tag = layerUrl
        // A null or blank layerUrl hides the link completely instead of showing a dead button.
        if (layerUrl.isNullOrBlank().not()) {
            viewBinding.sdLink.visibility = View.VISIBLE
            if (!layerImgUrl.isNullOrBlank()) {
                FrescoImageLoader.loadImage(700, viewBinding.sdLink, layerImgUrl, null)
            } else {
                FrescoImageLoader.loadImage(viewBinding.sdLink, DrawableRes2.itm_all_bt_what_c)
            }
        } else {
            viewBinding.sdLink.visibility = View.GONE
        }
        viewBinding.tvTitle.text = data.title
        viewBinding.tvDesc.text = data.infoTxt
    }
}
