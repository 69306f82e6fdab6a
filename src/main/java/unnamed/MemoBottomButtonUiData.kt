/*
 * Holds the current memo tab and an optional note count for the bottom button.
 */
package unnamed

import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab

data class MemoBottomButtonUiData(
    var memoMode: MemoTab,
    var noteItemCount: Int?
)
