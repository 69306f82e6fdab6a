/*
 * Receives keyword tab clicks with their index info and supplies an AboveViewFactory.
 */
package unnamed

import com.tool.aboveview.AboveViewFactory
import unnamed.KeywordSwipeUiData as KeywordTabData

interface KeywordTabCallback {
    fun onClickKeywordTab(data: KeywordTabData, indexInfo: HolderInfo.IndexInfo)

    val aboveViewHelper: AboveViewFactory
}
