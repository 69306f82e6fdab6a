package unnamed

import com.tool.aboveview.AboveViewFactory

/**
 * Reports keyword tab clicks and supplies the above-view factory.
 */
interface KeywordTabCallback {
    fun onClickKeywordTab(data: KeywordTabData, indexInfo: HolderInfo.IndexInfo)

    fun getAboveViewHelper(): AboveViewFactory
}
