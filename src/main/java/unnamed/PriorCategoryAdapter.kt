/*
 * Shows a list of prior categories in which at most one item is marked selected, with the
 * selection state kept on the data items themselves. A click on an unselected item sends a
 * reacting event. If the item has a dispCtgId, the click selects that item, refreshes every row
 * with the clicked position as payload, and reports the item to the listener. If it has no
 * dispCtgId, the click opens its linkUrl instead. Each rebound row compares the payload with its
 * own position and clears its selection when they differ.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import java.lang.ref.WeakReference

class PriorCategoryAdapter(
    val dataList: ArrayList<CategorySelectionPriorUiData>,
    iVM: PriorCategoryClickListener,
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener,
) :
    BaseAdvertAdapter<PriorCategoryAdapter.PriorCategoryViewHolder, CategorySelectionPriorUiData>(
        bridgeCallback, videoEventListener
    ) {

    /**
     * Held weakly, so the adapter does not keep the listener alive. Once the listener is
     * collected, clicks still update the list but no callback is made.
     */
    private val viewModel: WeakReference<PriorCategoryClickListener> = WeakReference(iVM)

    override fun getCurrentList(): MutableList<CategorySelectionPriorUiData> = dataList

    override fun getItemCount(): Int = dataList.size

    override fun onBindHolder(holder: PriorCategoryViewHolder, position: Int) = Unit

    override fun onBindViewHolder(
        holder: PriorCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The payload carries the position of the newly selected item; every other item is deselected.
        (payloads.firstOrNull() as? Int)?.let {
           // Only a differing position is cleared. For example, clicking row 2 of 4 clears rows 0,
           // 1 and 3, while row 2 keeps the selection set in the click handler. Binds without an
           // Int payload leave selection untouched.
           if (it != position) {
               dataList[position].isSelected = false
           }
        }
        // Selection is cleared before the base bind runs, so the view is drawn from the
        // already-updated data.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PriorCategoryViewHolder = PriorCategoryViewHolder(
        parent,
        property,
        viewModel,
    )

    class PriorCategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        iVM: WeakReference<PriorCategoryClickListener>,
    ) :
        BindingViewHolder2<PriorCategoryItemBinding, CategorySelectionPriorUiData>(
            PriorCategoryItemBinding.inflate(getInflater(parent), parent, false),
            property,
        ) {

        init {
            itemView.setOnClickListener {
                handleItemClick(iVM, it)
            }
        }

        private fun updateSelection(isSelected: Boolean) {
            itemView.isSelected = isSelected
            binding.root.setBold(isSelected)
        }

        override fun onDataChanged(data: CategorySelectionPriorUiData, position: Int) {
            binding.root.text = data.dispCtgNm
            updateSelection(data.isSelected)
        }

        // Text is left as is; only the selected look is reapplied, which is what a payload refresh
        // after a click changes.
        override fun onDataDuplicated(data: CategorySelectionPriorUiData, position: Int) {
            updateSelection(data.isSelected)
        }

        companion object {
            fun PriorCategoryViewHolder.handleItemClick(
                iVM: WeakReference<PriorCategoryClickListener>,
                it: View?,
            ) {
                // The item is read from the view tag. A tag of any other type makes the click a
                // no-op.
                itemView.tag.run {
                    (this as? CategorySelectionPriorUiData)?.run {
                        // Clicks on the already selected item do nothing, and no event is sent for
                        // them.
                        if (!isSelected) {
                            sendReacting(
                                "t00148",
                                ReactingInfoHolder(
                                    ReactingInfoHolder.UnitInfoHolder(
                                        "disp_ctg",
                                        this.dispCtgId,
                                        null
                                    )
                                ),
                                *emptyArray<UnitTextInfo>()
                            )
                            // An item without a category id acts as a link. It opens its URL and
                            // leaves the current selection unchanged.
                            if (dispCtgId.isNullOrEmpty()) {
                                UrlOpener.openUrl(linkUrl)
                            } else {
                                // Because of the check above, this always sets the flag to true.
                                isSelected = !isSelected
                                updateSelection(isSelected)
                                // Every row is rebound with this row's position as payload, which
                                // makes onBindViewHolder deselect all the others.
                                bindingAdapter?.notifyItemRangeChanged(
                                    0,
                                    bindingAdapter?.itemCount ?: 0,
                                    bindingAdapterPosition
                                )
                                iVM.get()?.onClickPriorCategory(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
