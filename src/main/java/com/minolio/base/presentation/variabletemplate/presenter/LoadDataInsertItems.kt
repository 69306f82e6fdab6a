/*
 * Places a freshly loaded page of list items into the presenter's model and view. It first updates
 * the running item count, an optional header item, paging state and the net object. It then takes
 * one of several paths: append an end notice, defer to another load when the page is empty but
 * more remain, replace rows after a marker, or simply append. Paths that return early clear
 * loading directly; the rest clear it through the view's lock.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import unnamed.ListItem
import unnamed.StickyItem

/**
 * 어뎁터의 아이템을 업데이트 하는 클래스
 */
class LoadDataInsertItems(
    private val presenter: VariableTemplatePresenter<*>,
    private val items:ArrayList<ListItem>,
    private val list:VariableTemplateAreaList,
    private val marker: Any?
){
    suspend operator fun invoke() {

        // Page 1 restarts the running count, so later pages accumulate onto it.
        if(presenter.currentPage.toInt() == 1){
            presenter.totalItemCount=0
        }
        presenter.totalItemCount+= items.size
        // The brand-store sibling item is tried only when the header builder returns null; the
        // item is added after counting, so it never adds to totalItemCount.
        val blossomView = presenter.makeBaseItemForBlossomViewHeader()?:presenter.makeBaseItemForBrandStoreCategorySibling()
        blossomView?.let { items.add(0, it) }

        presenter.defineHasNextNLoadType(list)

        if(presenter.checkLayerFixItem(list.areaList)) {
            presenter.updateNetObjectForLayerFix(list)
        }else {
            presenter.updateNetObject(list)
        }

        //마지막 노티 추가
        if (presenter.totalItemCount == 0 && !presenter.hasNext()) {
            items.add(ListItem(12, null, true))
            presenter.removeTempData?.let{ removeTempData ->

                val index = presenter.findFirstModelIndex(removeTempData)
                // A not-found index of -1 gives 0 here, so release starts from the top.
                presenter.releaseScreen(index+1)

                presenter.model.addItems(items)
                presenter.view.updateListView(presenter.hasNext())

                presenter.setLoading(false)
                presenter.removeTempData = null
                return
            }
        }else if (items.isEmpty() && presenter.hasNext()) {
            // Only the first marker is kept, so repeated empty pages still release from the
            // original position; loading stays on because another page is requested.
            if (presenter.removeTempData == null) presenter.removeTempData = marker
            presenter.moreData(presenter.moreReactingDepth1)
            return
        }

        // On page 1 with a marker, everything after the marker is replaced instead of appended.
        if (presenter.intCurrentPage == 1 && marker != null) {
            val tdata = marker
            val index = presenter.findFirstModelIndex(tdata)
            if(marker is StickyItem && marker.isSticky && index != -1) {
                presenter.view.scrollToPosition(index)
            }
            presenter.releaseScreen(index+1)

            presenter.model.addItems(items)
            presenter.view.updateListView(presenter.hasNext())
            presenter.removeTempData = null

        } else {
            // A marker left by an earlier empty page means this page replaces the rows after it.
            presenter.removeTempData?.let{ removeTempData ->
                val index = presenter.findFirstModelIndex(removeTempData)
                presenter.releaseScreen(index+1)

                presenter.removeTempData = null
                presenter.model.addItems(items)
                presenter.view.updateListView(presenter.hasNext())
                presenter.setLoading(false)
                return
            }
            // 리스트 추가
            presenter.notifyDataSetInserted(items)
        }
        presenter.view.runWithLock(LoadingResetAction(presenter))
    }
}
