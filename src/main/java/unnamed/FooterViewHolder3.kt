/*
 * Inflates a CardMoreFooterBinding as a list footer row and, on each data change, shows the given
 * string in tvFooterMsg.
 */
package unnamed

import android.view.ViewGroup

class FooterViewHolder3(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<CardMoreFooterBinding, String>(
        parent.getInflater().let { CardMoreFooterBinding.inflate(it, parent, false) },
        property
    ) {

    override fun onDataChanged(footerMsg: String, position: Int) {
        binding.tvFooterMsg.text = footerMsg
    }
}
