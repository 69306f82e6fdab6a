/*
 * Binds a delivery-guide row: the main title, an optional address-list button, the delivery type
 * and time, and the store icon. Tapping the subtitle sends a reacting event tagged as an address
 * change, then opens the address-list URL. Tapping the background sends an event carrying the
 * delivery type name, then opens the linked URL. Both handlers do nothing while no data is bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ReactingSender
import unnamed.TDeliveryGuideTitleUiData as DeliveryGuideTitleUiData

class ShopDeliveryViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) :
    BaseViewHolder8<DeliveryItemBinding, DeliveryGuideTitleUiData>(
        DeliveryItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    init {
        // Handlers are registered once here and read currentData when clicked, so a recycled
        // holder always acts on the row currently bound.
        binding.tvSubTitle1.setOnClickListener(::onShopLocListClick)
        binding.vBackground.setOnClickListener(::onLinkClick)
    }

    override fun onDataChanged(data: DeliveryGuideTitleUiData, position: Int) {
        binding.tvMainTitle1.text = data.title
        val isSubTitleVisible = data.shpplocListBtnTxt.isNotEmpty()
        if (isSubTitleVisible) {
            binding.tvSubTitle1.text = data.shpplocListBtnTxt
        }
        // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the row does not
        // reflow when the button text is empty.
        binding.tvSubTitle1.visibility = if (isSubTitleVisible) View.VISIBLE else View.INVISIBLE

        binding.tvDeliveryTitle.text = data.shppTypeNm
        binding.tvDeliveryTime.text = data.shppTime

        ProductImageBinder.setStoreImageData(
            binding.sdvDeliveryIcon,
            data.iconImageData,
            700
        )

        // Built from the view's current text, so the button suffix is appended even when the
        // subtitle is hidden.
        binding.tvSubTitle1.contentDescription = "${binding.tvSubTitle1.text}, 버튼"
    }

    private fun onShopLocListClick(view: View) {
        currentData?.let {
            // The event is sent before the URL is opened.
            sendReacting(
                "t00060",
                UnitTextInfo(
                    type = "tarea_addt_val",
                    value = "배송지변경"
                )
            )

            UrlOpener.openUrl(url = it.shpplocListUrl)
        }
    }

    private fun onLinkClick(view: View) {
        currentData?.let {
            sendReacting(
                "t00004",
                UnitTextInfo(
                    type = "text",
                    value = it.shppTypeNm
                )
            )

            UrlOpener.openUrl(url = it.lnkdUrl)
        }
    }
}
