/*
 * Shows the memo search empty state. The title and text strings are set once when the holder is
 * created, and each later bind only records the latest NumberHolder2 in currentData without
 * touching the views.
 */
package unnamed

import android.view.ViewGroup

class NumberViewHolder (
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<MemoSearchEmptyBinding, NumberHolder2>
    (MemoSearchEmptyBinding.inflate(getInflater(parent), parent, false), property) {

    private var currentData: NumberHolder2? = null

    init {
        with(binding) {
            tvTitle.setText(binding.clRoot.context.getString(StringResourceIds.memo_search_empty_title))
            tvText.setText(binding.clRoot.context.getString(StringResourceIds.memo_search_empty_text))
        }
    }

    override fun onDataChanged(data: NumberHolder2, position: Int) {
        currentData = data
        with(binding) {

        }
    }
}
