/*
 * A title row that shows dispTxt and, when clicked, posts the item's web URL origin to an action
 * executor.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class TitleViewHolder3(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemAbcmmTitleBinding, LayoutWebUrlItemUiData>(ItemAbcmmTitleBinding.inflate(parent.getInflater(), parent, false), property) {

    private fun handleRootClick(property: ViewHolderProperty, view: View) {
        // Nothing happens unless the tag is a LayoutWebUrlItemUiData and customProperty is an
        // ActionExecutorHolder.
        val item = itemView.tag as? LayoutWebUrlItemUiData
        if (item != null) {
            (property.customProperty as? ActionExecutorHolder)?.actionExecutor?.value = WebUrlItem.WebUrlOrigin(item.origin)
        }
    }

    init {
        vBinding.root.setOnClickListener {
            handleRootClick(property, it)
        }
    }

    /**
     * setTextWithVisibility shows the title text, with visibility following the value.
     */
    override fun onDataChanged(data: LayoutWebUrlItemUiData, position: Int) {
        vBinding.tvTitle.setTextWithVisibility(data.dispTxt)
    }
}
