/*
 * Binds a description string to a list row, showing the text view only when the value is present
 * and non-empty.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class DescViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BindingViewHolder2<DescBinding, String?>(
    DescBinding.inflate(parent.getInflater(), parent, false),
    property,
) {
    override fun onDataChanged(data: String?, position: Int) {
        // An empty string makes this block yield null, so the elvis branch hides the view just as
        // it does for null data.
        data?.let {
            if (it.isNotEmpty()) {
                binding.run {
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = it
                }
            } else null
        } ?: binding.tvDesc.setVisibility(View.GONE)
    }
}
