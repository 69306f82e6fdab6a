/*
 * Binds a planshop detail title row, inflated into the parent without attaching, by writing the
 * data's title into the binding's title view.
 */
package unnamed

import android.view.ViewGroup

internal class TitleViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) :
    BaseItemViewHolder2<PlanshopDetailTitleBinding, PlanShopDetailTitleUiData>(
        PlanshopDetailTitleBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
    override fun onDataChanged(data: PlanShopDetailTitleUiData, position: Int) {
        binding.title.text = data.title
    }
}
