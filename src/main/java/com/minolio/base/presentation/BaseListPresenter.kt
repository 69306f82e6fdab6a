package com.minolio.base.presentation

import unnamed.BridgeCallback
import unnamed.ImpressionSender
import unnamed.ListItem
import unnamed.ListModel
import unnamed.ListPresenter
import unnamed.LoadingView
import unnamed.RecyclerListView

/**
 * Presenter of a paged list: keeps the current page, whether another page follows and whether a
 * load is running, and puts the loaded rows into the screen's ListModel. Views that are a
 * RecyclerListView are told of every change while notifying is on; with notifying off the list is
 * "frozen" and keeps its rows on screen until releaseScreenWithNetworkStatus or
 * clearAndNotifyOnChange lets it go.
 */
abstract class BaseListPresenter<V>(
    view: V,
    model: ListModel?,
    bridgeCallback: BridgeCallback?
) : AbstractPresenter<V>(view, bridgeCallback), ListPresenter<V> {

    val model: ListModel = checkNotNull(model) { "list presenter needs a list model" }

    /** Marks the rows whose impression the list's adapter logs. */
    val impressionSender = ImpressionSender()

    /** Parameters of the last loadData call, used again by refreshData and moreData. */
    @JvmField
    protected var mLoadDataParams: Array<out String> = arrayOf()

    private var page = 1
    private var next = true
    private var loading = false

    /** Off while the list is frozen: then the view is not told of changes. */
    private var notifyOnChange = true
    var isNotifyOnChange: Boolean
        get() = notifyOnChange
        @JvmName("assignNotifyOnChange") set(value) = setNotifyOnChange(value)

    /** Java presenters override this to freeze and release the list. */
    open fun setNotifyOnChange(enabled: Boolean) {
        notifyOnChange = enabled
    }

    /** The page to request, as the API takes it. */
    val currentPage: String
        get() = page.toString()

    val intCurrentPage: Int
        get() = page

    /** Requests page page; the view asks for the next page with scroll paging. */
    abstract fun loadListData(page: Int, vararg params: String)

    private val listView: RecyclerListView?
        get() = view as? RecyclerListView

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** As setLoading(loading); with showLoadingView a LoadingView view also shows or hides its loading view. */
    fun setLoading(loading: Boolean, showLoadingView: Boolean) {
        setLoading(loading)
        val loadingView = view as? LoadingView ?: return
        if (!showLoadingView) return
        if (loading) loadingView.showLoadingView() else loadingView.hideLoadingView()
    }

    /** As setLoading(loading, showLoadingView); the loading view shows only when showOnScreen too (e.g. for a first page). */
    fun setLoading(loading: Boolean, showLoadingView: Boolean, showOnScreen: Boolean) {
        setLoading(loading, showLoadingView && showOnScreen)
    }

    fun hasNext(): Boolean = next

    /** A page arrived; next tells whether another follows, and then the page to request moves on. */
    fun setHasNext(next: Boolean) {
        this.next = next
        if (next) page++
    }

    /** The API's hasNext: "Y" or "true" (any case) mean another page follows. */
    fun setHasNext(next: String?) {
        setHasNext("Y".equals(next, ignoreCase = true) || "true".equals(next, ignoreCase = true))
    }

    open fun initCurrentPage() {
        page = 1
    }

    fun updateCurrentPage(page: Int) {
        this.page = page
    }

    /** Back to the state before the first load: page 1, more pages possible, nothing loading. */
    open fun init() {
        page = 1
        next = true
        loading = false
    }

    override fun loadData(vararg params: String) {
        if (loading) return
        mLoadDataParams = params
        loadListData(page, *params)
    }

    override fun refreshData() {
        init()
        model.clearItems()
        updateListView()
        loadData(*mLoadDataParams)
    }

    override fun moreData(reactingDepth: String?) {
        moreDataWithoutReacting()
    }

    override fun moreDataWithoutReacting() {
        if (!next || loading) return
        loadListData(page, *mLoadDataParams)
    }

    override fun loadDataSelectTab(position: Int) {
        refreshData()
    }

    /** Drops the rows and starts again from page 1. */
    open fun clearData() {
        model.clearItems()
        init()
    }

    /** Adds the rows (none when null) and redraws; hasNext keeps scroll paging on. */
    fun addDataANDUpdateView(items: ArrayList<ListItem>?, hasNext: Boolean) {
        model.addItems(items, hasNext)
        if (isNotifyOnChange) listView?.updateListView(hasNext)
    }

    open fun updateListView() {
        if (isNotifyOnChange) listView?.updateListView()
    }

    /** Drops all rows, lets a frozen list go and redraws. */
    open fun clearAndNotifyOnChange() {
        model.clearItems()
        isNotifyOnChange = true
        listView?.updateListView()
    }

    /** Removes the rows from position from through position to (both kept inside the list). */
    fun removeData_fromTo(from: Int, to: Int) {
        val start = from.coerceAtLeast(0)
        val end = to.coerceAtMost(model.itemLastPosition)
        if (start > end) return
        model.removeItemsAtDataArea(start, end + 1)
        if (isNotifyOnChange) listView?.updateListViewRangeRemoved(start, end - start + 1)
    }

    /** Shows the "no products" footer under the rows. */
    open fun setFooter_noList() {
        listView?.setFooterView(FOOTER_NO_LIST)
    }

    /**
     * A frozen list (a tab was chosen, or a load failed) keeps its old rows until new ones arrive:
     * then the rows after the first row of viewType (the tab row) are dropped, and the list is
     * shown again. True when a frozen list was let go this way.
     */
    fun releaseScreenWithNetworkStatus(viewType: Int): Boolean {
        if (isNotifyOnChange) return false
        val position = model.getItemPositionAtDataArea(viewType)
        if (position >= 0 && position < model.itemLastPosition) {
            model.removeItemsAtDataArea(position + 1, model.count)
        }
        isNotifyOnChange = true
        listView?.updateListView()
        return true
    }

    override fun cancelNetwork() {
        super.cancelNetwork()
        loading = false
    }

    companion object {
        /** Footer type of the "no products" footer. */
        const val FOOTER_NO_LIST = 2
    }
}
