package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Holder of a memo screen unit: a binding holder that reaches the screen's keyword actions
 * through [memoListener].
 */
abstract class BaseMemoViewHolder<VDB : ViewBinding, DATA>(
    binding: VDB,
    property: ViewHolderProperty
) : BaseViewHolder7<VDB, DATA>(binding, property) {

    /**
     * The memo keyword actions from the holder's [MemoListProperty], or null without one.
     */
    val memoListener: MemoKeywordView?
        get() = memoKeywordView()
}
