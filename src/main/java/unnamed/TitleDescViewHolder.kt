/*
 * Binds LimitSaleUiData into title and description views; the description goes through
 * setTextWithVisibility, while the title is set as-is.
 */
package unnamed

import android.view.ViewGroup

class TitleDescViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<TitleDescBinding, LimitSaleUiData, WebPageHost, ItemListener>(
        TitleDescBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    override fun onDataChanged(data: LimitSaleUiData, position: Int) {
        with(binding) {
            tvTitle.text = data.title
            tvDesc.setTextWithVisibility(data.desc)
        }
    }
}
