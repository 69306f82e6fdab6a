package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ViewHolderSpec

/**
 * Item ID display view holder
 * Shows item ID information
 */
class ItemIdViewHolder(
    parent: ViewGroup,
    property: ViewHolderSpec.ViewHolderProperty
) : BaseViewHolder<ItemIdBinding, String, WebPageHost, ItemListener>(
    ItemIdBinding.inflate(parent.inflater, parent, false),
    property
) {

    /**
     * Bind item ID data to UI
     *
     * @param itemId Item ID string
     * @param position Adapter position
     */
    override fun onDataChanged(itemId: String, position: Int) {
        // The ID string is shown exactly as passed, with no formatting or fallback text.
        binding.tvItemId.text = itemId
    }
}
