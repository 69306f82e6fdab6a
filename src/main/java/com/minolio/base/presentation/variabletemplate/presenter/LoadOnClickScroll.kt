/*
 * Replaces the rows belonging to a clicked target's group with new items, then decides where to
 * scroll. The start and end indexes come from findStartAndEndGroupIndex. The scroll position
 * depends on the target's type: a category tab, a scroll request or a fixed-layer area item. After
 * the view is refreshed and loading cleared, it may chain a load of page 2.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.ITVariableAreaItem
import kotlin.jvm.internal.Ref
import unnamed.ListItem
import unnamed.ScrollRequest

class LoadOnClickScroll(
    private val presenter: VariableTemplatePresenter<*>,
    private val target: Any?,
    private val items:ArrayList<ListItem>,
    private val loadNext: Ref.BooleanRef
){

    suspend operator fun invoke(){
        var scrollTopIndex = -1

        // first and second are the model indexes bounding the target's group.
        val index2 = presenter.findStartAndEndGroupIndex(target)
        val firstModelIndex = index2.first
        val lastModelIndex = index2.second

        //찾아낸 시작위치 + 1 부터, 아이템 총 갯수 만큼 삭제 후 삽입


        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 시작 위치를 보정한다.
        if (target is FilterListData) {
            // 카테고리 스위칭
            if (!target.removeTargetSkip) {
                // A cleared weak reference leaves scrollTopIndex at -1, so no auto-scroll happens.
                target.ctgWeakRef?.get()?.let {
                    val firstTag = it as ITCategoryTab
                    scrollTopIndex = presenter.findStartAndEndGroupIndex(firstTag).first
                }
            }
        } else if (target is ScrollRequest) {
            // Checked before isScrollToStart, so a request with both flags scrolls to the row
            // after the group start.
            if (target.isScrollToNextItem) {
                scrollTopIndex = firstModelIndex + 1
            } else if (target.isScrollToStart) {
                scrollTopIndex = firstModelIndex
            }
        } else if (target is ITVariableAreaItem) {
            if (target.isFixedLayer) {
                scrollTopIndex = firstModelIndex
            }
        }

        // Example: a group spanning 5..9 keeps row 5, releases rows from 6 through 9, and the new
        // items are inserted starting at 6.
        presenter.releaseScreen(firstModelIndex+1, lastModelIndex)

        presenter.model.addItemsAtList(firstModelIndex+1, items)

        presenter.view.updateListView(presenter.hasNext())

        // 추가 삽입을 할때 로딩 처리
        presenter.isNotifyOnChange = true

        // 로딩중 해제
        presenter.setLoading(false)

        // 자동 스크롤
        if (scrollTopIndex != -1) {
            presenter.view.scrollToPosition(scrollTopIndex)
        }

        // 다음 데이터가 있는 경우 현재 페이지 업데이트 및 다음 데이터 가져오기
        if(loadNext.element) {
            // Page and hasNext are set before loadMoreUnitData so that call sees page 2 as
            // current.
            presenter.updateCurrentPage(2)
            presenter.setHasNext(true)
            presenter.loadMoreUnitData()
        }
    }

}
