/*
 * Declares the callbacks a memo keyword screen offers for reordering, adding, deleting and
 * filtering keywords, for scrolling, and for switching memo mode.
 */
package unnamed

import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab
import java.util.ArrayList

interface MemoKeywordView {
    fun changeKeywordOrder(list: ArrayList<MemoNoteItemInnerUiData>)
    fun selectFilter(filterData: MemoSearchFilterInnerUiData?, index: HolderInfo.IndexInfo)
    fun addKeyword(keywordList: ArrayList<String>?)
    fun deleteAllKeyword()
    fun scrollToDy(dy: Int)
    fun deleteKeyword(data: MemoNoteItemInnerUiData)
    fun changeMemoMode(memoMode: MemoTab, noteKeyboardShow: Boolean? = null)
    fun deleteKeywordOnSearch(number: String)
}
