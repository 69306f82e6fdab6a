/*
 * View holder for one row that shows a prebuilt Spanned as the info text, keeping any styling
 * carried by its spans.
 */
package unnamed

import android.text.Spanned
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class InfoTextViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<InfoTextBinding, Spanned, WebViewActionHost, ItemListener>(
        InfoTextBinding.inflate(parent.getInflater(), parent, false), property) {

    public override fun onDataChanged(data: Spanned, position: Int) {
        binding.tvInfo.text = data
    }
}
