/*
 * Footer row that binds nothing per item; its footer view only gets the shared bridge callback,
 * once, when the holder is built.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class FooterViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<FooterBinding, Any?, WebViewHost, ItemListener>(
    FooterBinding.inflate(getInflater(parent), parent, false), property
) {
    override fun onDataChanged(data: Any?, position: Int) = Unit

    init {
        binding.vFooter.initView(property.bridgeCallback)
    }
}
