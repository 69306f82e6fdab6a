/*
 * Shows a plain string as the content text of the inflated purchase-guide layout, replacing it on
 * each bind.
 */
package unnamed

import android.view.ViewGroup

class TextViewHolder (
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder<PdLayoutDetailPurchaseGuideBinding, String, WebPageHost, ItemListener>(PdLayoutDetailPurchaseGuideBinding.inflate(
    getInflater(parent), parent, false), property) {

    override fun onDataChanged(data: String, position: Int) {
        binding.tvContent.text = data
    }
}
