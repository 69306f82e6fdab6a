/*
 * Renders a product-info text box row and opens the box's link when it is tapped. onDataChanged
 * applies the top margin and message text from the bound data. The click handler reads its data
 * from the item view's tag instead, and stops at the first missing piece: no tagged data, no info
 * item, not a text box, or no link. Otherwise it passes the link and reactingTxt on to
 * openTxtBoxLink.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoTxtItem

class PrdInfoTxtBoxViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<PrdInfoTxtBoxBinding, PrdInfoUiData, WebPageHost, ItemListener>(PrdInfoTxtBoxBinding.inflate(parent.inflater, parent, false), property) {

    override fun onDataChanged(uiData: PrdInfoUiData, position: Int) {
        val binding: PrdInfoTxtBoxBinding = this.binding
        ProductInfoViewHelper.setTopMargin(binding.glTop, uiData)
        ProductInfoViewHelper.setMessage(binding.tvBoxMsg, uiData)
    }

    init {
        binding.tvBoxMsg.setOnClickListener { onTxtBoxClicked(it) }
    }

    /**
     * Null whenever the tag is absent or holds something other than PrdInfoUiData.
     */
    private val uiData: PrdInfoUiData?
        get() = itemView.tag as? PrdInfoUiData

    private fun onTxtBoxClicked(v: View) {
        val uiData: PrdInfoUiData = this.uiData ?: return
        if (uiData.infoItem == null) return
        if (!uiData.infoItem.isTxtBox()) return
        val itemLink: PrdInfoTxtItem = uiData.infoItem.getTxtBoxUrl() ?: return

        openTxtBoxLink(itemLink, uiData.reactingTxt)
    }

    fun openTxtBoxLink(prdInfoUrl: PrdInfoTxtItem, reactingTxt: String) {
        val urlType = prdInfoUrl.urlType

        // A null or empty url type opens nothing; otherwise a new ReactingLinkHandler built from
        // property and logData receives every link field.
        if (urlType == null || urlType.length == 0) return

        val linkHandler = ReactingLinkHandler(property, logData)

        linkHandler.goLink(
            this,
            urlType,
            prdInfoUrl.url,
            prdInfoUrl.txt,
            prdInfoUrl.layerInfo,
            reactingTxt,
            true
        )
    }
}
