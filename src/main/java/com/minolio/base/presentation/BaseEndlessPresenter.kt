package com.minolio.base.presentation

import unnamed.BridgeCallback
import unnamed.ListItem
import unnamed.ListModel

/**
 * Presenter of an "endless" list: main rows first (loadCategoryData, which also sets the category
 * tabs), then the pages of each category one after the other (loadEndlessData). When a category
 * has no more pages, paging goes on with page 1 of the next category, so the list runs through all
 * tabs; choosing a tab starts the endless part again from that tab.
 */
abstract class BaseEndlessPresenter<V, CATEGORY>(
    view: V,
    model: ListModel?,
    bridgeCallback: BridgeCallback?
) : BaseListPresenter<V>(view, model, bridgeCallback) {

    /** The category tabs, in tab order. */
    val categoryList: ArrayList<CATEGORY> = ArrayList()

    /** The category whose pages are loaded now. */
    var tabIndex: Int = 0

    /** The tab the endless part started from (0, or the tab the user chose). */
    var startTabIndex: Int = 0
        private set

    /** True once the main rows are in, so loading goes on with the category pages. */
    var isEndMainData: Boolean = false

    /**
     * The main rows end with the page whose API hasNext is neither "Y" nor "true" (any case);
     * loading then goes on with the category pages.
     */
    fun setEndMainData(hasNext: String?) {
        isEndMainData = !("Y".equals(hasNext, ignoreCase = true) || "true".equals(hasNext, ignoreCase = true))
    }

    /** Rank of the first product of the next page, counted per category from 1. */
    var startRank: Int = 1
        private set

    /** False once the last page of the last category is in. */
    var endlessHasNext: Boolean = true
        private set

    /** Main rows and the category tabs. */
    abstract fun loadCategoryData(vararg params: String)

    /** Page currentPage of category tabIndex. */
    abstract fun loadEndlessData(tabIndex: Int, vararg params: String)

    /** Reacting depth of the tab row ("screen|navigation|"). */
    abstract fun getTabLayoutReactingDepth1(): String

    /** Called when paging moves on to the category at index, so the view can follow with its tab. */
    open fun onUpdateEndlessView(index: Int) {
    }

    override fun loadListData(page: Int, vararg params: String) {
        if (!isEndMainData) {
            loadCategoryData(*params)
        } else {
            loadEndlessData(tabIndex, *params)
        }
    }

    fun setCategoryList(list: List<CATEGORY>?) {
        categoryList.clear()
        if (list != null) categoryList.addAll(list)
    }

    fun safeGet(index: Int): CATEGORY? = categoryList.getOrNull(index)

    /** The category tabs as rows of the sticky tab view, the current tab selected. */
    val convertedTabDataList: ArrayList<ListItem>
        get() = getConvertedTabDataList(tabIndex)

    /** The category tabs as rows of the sticky tab view, the tab at selected selected. */
    fun getConvertedTabDataList(selected: Int): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        categoryList.forEachIndexed { index, category ->
            val item = ListItem(0, category)
            item.set(ListItem.TAG_INDEX, index)
            item.set(TAG_SELECTED, index == selected)
            list.add(item)
        }
        return list
    }

    /**
     * A page of category tabIndex arrived: with hasNext ("Y"/"true") the next page follows;
     * otherwise paging moves to page 1 of the next category, and after the last one it ends.
     */
    fun setNextIndex(hasNext: String?) {
        val next = "Y".equals(hasNext, ignoreCase = true) || "true".equals(hasNext, ignoreCase = true)
        if (next) {
            setHasNext(true)
            endlessHasNext = true
        } else if (tabIndex < categoryList.size - 1) {
            tabIndex++
            setHasNext(true)
            initCurrentPage()
            startRank = 1
            endlessHasNext = true
            onUpdateEndlessView(tabIndex)
        } else {
            setHasNext(false)
            endlessHasNext = false
        }
    }

    /**
     * Lets a list frozen for a tab change go when the tab's rows arrive: the rows from minPosition
     * (the old tab row) to the end are dropped, all rows when minPosition is 0 or less, and the
     * list is shown again.
     */
    open fun releaseScreen(minPosition: Int) {
        if (isNotifyOnChange) return
        if (minPosition > 0) {
            removeData_fromTo(minPosition, model.itemLastPosition)
        } else {
            model.clearItems()
        }
        isNotifyOnChange = true
        updateListView()
    }

    /**
     * Drops only the rows from minPosition to maxPosition (both included), e.g. one group's rows
     * before its new rows go in; all rows when minPosition is 0 or less. The list is not shown
     * again here: the caller inserts its rows and then lets the list go.
     */
    fun releaseScreen(minPosition: Int, maxPosition: Int) {
        if (minPosition > 0) {
            removeData_fromTo(minPosition, maxPosition)
        } else {
            model.clearItems()
        }
    }

    /** Puts the endless paging back to the first tab: from tab 0, rank 1, with pages to come. */
    fun initNextIndexes() {
        tabIndex = 0
        startTabIndex = 0
        startRank = 1
        endlessHasNext = true
    }

    /** Numbers the next products from rank 1 again. */
    fun initStartRank() {
        startRank = 1
    }

    /** As setNextIndex, counting the page's itemCount products into the rank of the next page. */
    fun setNextIndexUsingRanking(hasNext: String?, itemCount: Int) {
        startRank += itemCount
        setNextIndex(hasNext)
    }

    override fun moreDataWithoutReacting() {
        if (!endlessHasNext || isLoading()) return
        loadListData(intCurrentPage, *mLoadDataParams)
    }

    /** Starts the endless part again from the tab at position; the list is frozen until it comes. */
    open fun onLoadDataSelectTab(position: Int) {
        cancelNetwork()
        tabIndex = position
        startTabIndex = position
        startRank = 1
        endlessHasNext = true
        initCurrentPage()
        isNotifyOnChange = false
        loadEndlessData(position, *mLoadDataParams)
    }

    override fun loadDataSelectTab(position: Int) {
        if (!isEndMainData || position !in categoryList.indices) return
        onLoadDataSelectTab(position)
    }

    override fun init() {
        super.init()
        tabIndex = 0
        startTabIndex = 0
        startRank = 1
        endlessHasNext = true
        isEndMainData = false
    }

    companion object {
        /** Tag of a tab row: true for the selected tab. */
        const val TAG_SELECTED = "TAG_SELECTED"
    }
}
