package unnamed

/**
 * What the memo screen's list holders need: the keyword actions of the screen's view model and
 * the keyboard detector of the fragment, which the keyword input field follows.
 */
class MemoListProperty(
    val iVM: MemoKeywordView,
    val keyboardDetector: KeyboardDetector
) : BaseUnitViewHolder.CustomProperty()

/**
 * The memo keyword actions, or null when the holder was created without a [MemoListProperty].
 */
fun BaseUnitViewHolder.memoKeywordView(): MemoKeywordView? =
    (property.customProperty as? MemoListProperty)?.iVM

/**
 * The memo screen's keyboard detector, or null when the holder was created without a
 * [MemoListProperty].
 */
fun BaseUnitViewHolder.keyboardDetector(): KeyboardDetector? =
    (property.customProperty as? MemoListProperty)?.keyboardDetector
