/*
 * Binds a Spanned value into a list row's text view; the row layout is inflated against the parent
 * but not attached to it.
 */
package unnamed

import android.text.Spanned
import android.view.ViewGroup

internal class DeptInfoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<DeptInfoBinding, Spanned, WebPageHost, ItemListener>(DeptInfoBinding.inflate(parent.getInflater(), parent, false), property) {
    override fun onDataChanged(data: Spanned, position: Int) {
        binding.tvDeptInfo.text = data
    }
}
