/*
 * View holder that inflates EmptyMessageItemBinding into its parent and, on each data change,
 * shows the two empty-state messages from MemoNoteEmptyUiData.
 */
package unnamed

import android.view.ViewGroup

class EmptyMessageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<EmptyMessageItemBinding, MemoNoteEmptyUiData>(
        EmptyMessageItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    override fun onDataChanged(data: MemoNoteEmptyUiData, position: Int) {
        with(binding) {
            tvMessage1.text = data.emptyMessage1
            tvMessage2.text = data.emptyMessage2
        }
    }
}
