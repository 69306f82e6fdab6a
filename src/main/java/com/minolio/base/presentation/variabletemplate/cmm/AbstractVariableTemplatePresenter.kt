/*
 * Loads template area data page by page for an endless list that is split into category tabs. The
 * abstract hooks requestData, loadMoreUnitData and menuDispNm come from subclasses. loadListData
 * sends each load to the more-unit, main-data or per-tab endless path. Each CategoryTabItem in
 * categoryList holds hasNext and page values. The update methods change these after a response,
 * and targetCtgIndex reads them back. Refreshing and clearing cancel the repository's pending
 * main-template task.
 */
package com.minolio.base.presentation.variabletemplate.cmm

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.BaseEndlessPresenter
import unnamed.AppConfig
import unnamed.AreaCollector
import unnamed.BridgeCallback
import unnamed.ListItem
import unnamed.ListModel
import unnamed.RequestParams
import unnamed.TemplateRepositoryImpl
import unnamed.VariableTemplateRepository
import unnamed.VariableTemplateView
import unnamed.isValid

abstract class AbstractVariableTemplatePresenter<V : VariableTemplateView>(
    val repository: VariableTemplateRepository,
    view: V,
    listModel: ListModel,
    bridgeCallback: BridgeCallback,
    val webUrl: String = "",
    val dispSiteNo: String = ""
) : BaseEndlessPresenter<V, CategoryTabItem>(view, listModel, bridgeCallback) {

    var useMoreUnit = false

    var moreReactingDepth1: String? = ""

    /**
     * hasNext가 true인 첫 번째 카테고리 index (없으면 -1)
     */
    val targetCtgIndex: Int
        get() {
            // Checks tabs in order and returns the first with hasNext set: for example, flags
            // false, true, true give 1.
            categoryList.forEachIndexed { index, item ->
                if (item.hasNext) {
                    return index
                }
            }
            return -1
        }

    /**
     * targetCtgIndex 위치의 값
     */
    val targetCtgData: CategoryTabItem?
        get() = safeGet(targetCtgIndex)

    /**
     * Tabs at or after index get hasNext true and tabs before it get false, and every tab's page
     * goes back to 1. For example, index 2 with four tabs gives false, false, true, true.
     */
    fun calibrateHasNextNPage(index: Int) =
        categoryList.forEachIndexed { i, item ->
            item.hasNext = i >= index
            item.page = 1
        }

    override fun cancelNetwork() {
        super.cancelNetwork()
        (repository as? TemplateRepositoryImpl)?.apply { reqTemplateMain.removeTask() }
    }

    suspend fun loadApi(
        url: String,
        params: RequestParams,
        page: String = currentPage,
        isRemoveCmptId: Boolean = true
    ): VariableTemplateAreaList {
        // A detached view gets an empty result, and params and the repository are left alone.
        if (isDettachView) return VariableTemplateAreaList()

        params.put("page", page)
        // On page "1", pageCmptId is removed unless the caller passes isRemoveCmptId as false.
        if (page == "1" && isRemoveCmptId) {
            params.remove("pageCmptId")
        }
        // dispSiteNo is chosen in this order: the constructor value, then a fixed value for dept
        // page URLs, then a value parsed from webUrl with an empty default.
        if (dispSiteNo.isValid()) {
            params.put("dispSiteNo", dispSiteNo)
        } else if (webUrl.contains("/page/dept")) {
            params.put("dispSiteNo", "6009")
        } else {
            // dispSiteNo가 없으면 webUrl에서 파싱해서 사용.
            params.put("dispSiteNo", AppConfig.getInstance().getDispSiteNoFromUrl(webUrl, ""))
        }
        // apply returns the repository's list unchanged once AreaCollector has recorded it with
        // the page and the serialized params.
        return repository.requestTemplateData(url, displayMall, params, page, view).apply {
            AreaCollector.collect(this, displayMall.origin, menuDispNm, url, page, params.toString())
        }
    }

    /**
     * 대카 데이터 로딩
     */
    final override fun loadCategoryData(vararg reqParams: String) {
        requestData()
    }

    /**
     * Endless리스트 데이터 로딩
     */
    override fun loadListData(currentPage: Int, vararg reqParams: String) =
        when {
            useMoreUnit -> loadMoreUnitData()
            !isEndMainData -> loadCategoryData()
            reqParams.isEmpty() -> loadEndlessData(tabIndex)
            else -> loadEndlessData(tabIndex, *(reqParams))
        }

    override fun moreData(moreReactingDepth1: String?) {
        // The value is stored before the superclass call, so it is already set while
        // super.moreData runs.
        this.moreReactingDepth1 = moreReactingDepth1
        super.moreData(moreReactingDepth1)
    }

    fun notifyDataSetInserted(baseItems: ArrayList<ListItem>) {
        // An empty batch only refreshes the more-scroll state.
        if (baseItems.isEmpty()) {
            view.updateMoreScroll(hasNext())
            return
        }
        view.runWithLock {
            if (isDettachView) return@runWithLock
            // A last position above -1 means the items are appended. For example, last position 9
            // plus 5 items notifies an inserted range starting at 10 with a count of 5. Otherwise
            // the full add-and-update path runs.
            val newStartPosition = model.itemLastPosition
            if (newStartPosition > -1) {
                model.addItems(baseItems)
                view.updateListViewRangeInserted(newStartPosition + 1, baseItems.size)
                view.updateMoreScroll(hasNext())
            } else {
                addDataANDUpdateView(baseItems, hasNext())
            }
        }
    }

    fun updateItemHasNext(index: Int, hasNext: Boolean?, initPage: Int) {
        // A null hasNext counts as false, and only true moves the tab's page on by one.
        // setNextIndex receives the text "true", "false" or "null", and only false resets the
        // current page to initPage.
        safeGet(index)?.run {
            this.hasNext = hasNext ?: false
            if (hasNext == true) page++
        }
        setNextIndex(hasNext.toString())
        if (hasNext == false) {
            updateCurrentPage(initPage)
        }
    }

    /**
     * hasNext가 true이면 탭의 page를 initTabPage로 초기화
     * */
    fun updateItemHasNextAndResetTabPage(index: Int, hasNext: Boolean?, initPage: Int, initTabPage: Int) {
        // Unlike updateItemHasNext, a true hasNext sets the tab's page to initTabPage instead of
        // adding one.
        safeGet(index)?.run {
            this.hasNext = hasNext ?: false
            if (hasNext == true) page = initTabPage
        }
        setNextIndex(hasNext.toString())
        if (hasNext == false) {
            updateCurrentPage(initPage)
        }
    }

    override fun onCleared() {
        (repository as? TemplateRepositoryImpl)?.apply { reqTemplateMain.removeTask() }
        super.onCleared()
    }

    override fun refreshData() {
        // Pending requests are cancelled first so their results do not arrive after the refresh
        // begins.
        cancelNetwork()
        super.refreshData()
    }

    abstract fun requestData()

    /**
     * 더보기 단위성 판별
     */
    abstract fun loadMoreUnitData()

    abstract val menuDispNm: String

}
