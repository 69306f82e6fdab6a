/*
 * Binds a recommended filter category to a label with an optional badge and handles taps on that
 * label. The click handler reads the bound data back from itemView.tag, not from the onDataChanged
 * argument.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

class RecomCategoryViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseCardDepthViewHolder<FilterDetailCategoryRecomBinding, CategoryFilterRecomUiData>(
    FilterDetailCategoryRecomBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Null when customProperty is not a UnitViewState, in which case clicks skip this callback.
     */
    private val recomListener: FilterCategoryListener? = (property.customProperty as? UnitViewState)?.iVM

    init {
        binding.tvRecomCtg.setOnClickListener { onCategoryClicked(it) }
    }

    override fun onDataChanged(data: CategoryFilterRecomUiData, position: Int) {
        with(binding) {
            tvRecomCtg.text = data.recomOrigin.name
            // A null or empty badgeText hides the badge.
            lcBadge.isVisible = !data.recomOrigin.badgeText.isNullOrEmpty()
            lcBadge.setText(data.recomOrigin.badgeText)
        }
    }

    private fun onCategoryClicked(view: View) {
        (itemView.tag as? CategoryFilterRecomUiData)?.let {
            status?.onSelectFilter(it.targetOrigin)
            recomListener?.onClickRecomCategory(it, requireIndexInfo())
            sendReacting("t00027", it.targetOrigin.getSelectionUnitText(status))
        }
    }
}
