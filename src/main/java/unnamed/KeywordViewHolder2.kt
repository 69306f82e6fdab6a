/*
 * Binds one keyword row: the title is shown through getMaxLengthTextWithEllipsize with a limit of
 * 20, and a tap on delete passes the row's keyword number to
 * memoKeywordView().deleteKeywordOnSearch. Both bind callbacks store the item before setting the
 * title, so the delete handler acts on the last bound item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class KeywordViewHolder2(
    parent: ViewGroup,
    viewHolderProperty: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<KeywordItemBinding, KeywordItem2>(
    KeywordItemBinding.inflate(parent.inflater, parent, false),
    viewHolderProperty
) {
    /**
     * Null until the first bind, and replaced on every rebind when the holder is recycled.
     */
    private var currentItem: KeywordItem2? = null

    init {
        binding.apply {
            tvDelete.setOnClickListener {
                onDeleteClick(it)
            }
        }
    }

    private fun onDeleteClick(view: View) {
        // Skips the delete when nothing is bound yet or the number is null or empty; the !! on the
        // next line relies on this check.
        if (currentItem?.number.isNullOrEmpty().not()) {
            memoKeywordView()?.deleteKeywordOnSearch(currentItem!!.number!!)
        }
    }

    override fun onDataChanged(data: KeywordItem2, position: Int) {
        currentItem = data
        bindTitle(data)
    }

    override fun onDataDuplicated(data: KeywordItem2, position: Int) {
        // The base handling runs first, then the item and title are refreshed exactly as in
        // onDataChanged.
        super.onDataDuplicated(data, position)
        currentItem = data
        bindTitle(data)
    }

    private fun bindTitle(data: KeywordItem2) {
        // A null title becomes an empty string, so a recycled row never keeps the previous row's
        // title.
        binding.tvTitle.text = data.title?.getMaxLengthTextWithEllipsize(20) ?: ""
    }
}
