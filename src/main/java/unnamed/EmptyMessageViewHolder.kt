package unnamed

import android.view.ViewGroup
import unnamed.BaseViewHolder7 as BaseViewHolder6

class EmptyMessageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder6<EmptyMessageItemBinding, MemoNoteEmptyUiData>(
        EmptyMessageItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {
    /**
     * Both messages are rewritten on every bind, so a recycled holder keeps no stale text.
     */
    override fun onDataChanged(data: MemoNoteEmptyUiData, position: Int) {
        with(binding) {
            tvMessage1.text = data.emptyMessage1
            tvMessage2.text = data.emptyMessage2
        }
    }
}
