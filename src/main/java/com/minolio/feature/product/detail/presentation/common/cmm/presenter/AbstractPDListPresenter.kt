/*
 * Base presenter that pages a section list. loadInit and load reset the paging state through init,
 * then call the subclass API; the subclass reports whether another page exists through setHasNext,
 * and loadMore advances only when it does. Both refresh variants clear the model and restart
 * through loadInit. Every createPDLogBuilder overload ends in one of the two builders that tag the
 * log with state.itemId and state.siteNo, defaulting to the constructor's screenContext and
 * CommType.ITEM.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.presenter

import androidx.annotation.CallSuper

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.AbstractPresenter

import unnamed.BridgeCallback
import unnamed.CommType
import unnamed.ContextProvider
import unnamed.PagedListPresenter
import unnamed.ProductFilterState
import unnamed.ReactingBuilders
import unnamed.ScreenContext
import unnamed.SectionItemStore

/**
 *  리스트를 가지고 있는 Presenter의 상위 Presenter ( 리스트 영역의 Pagination을 담당 )
 */
abstract class AbstractPDListPresenter<SECTION, VIEW : ContextProvider>(
    baseView: VIEW,
    val model: SectionItemStore<SECTION>,
    private val screenContext: ScreenContext,
    override val state: ProductFilterState
) : AbstractPresenter<VIEW>(baseView, screenContext as? BridgeCallback), PagedListPresenter<VIEW> {
    /**
     * Stays false until a subclass calls setHasNext after a response, so loadMore does nothing
     * before then.
     */
    private var hasNext = false
    /**
     * One-based. With hasNext true, init followed by two loadMore calls requests page 3.
     */
    var currentPage = 1
        private set

    @CallSuper
    override fun loadInit() {
        init()
        loadInitApi()
    }

    @CallSuper
    override fun load() {
        init()
        loadApi(currentPage)
    }

    @CallSuper
    fun loadMore() {
        // hasNext is not cleared here, so a second call before the response arrives requests the
        // next page as well.
        if (hasNext) {
            currentPage++
            loadApi(currentPage)
        }
    }

    /**
     * Overrides must call super so that page and hasNext are reset before any load.
     */
    @CallSuper
    open fun init() {
        currentPage = 1
        hasNext = false
    }

    @CallSuper
    open fun refresh() {
        model.clearItems(true)
        // Restarts from page 1 after the items are cleared.
        loadInit()
    }

    @CallSuper
    open fun refresh(section: SECTION) {
        model.clearItems(section)
        loadInit()
    }

    /**
     * Subclasses call this from their API result to enable or stop loadMore.
     */
    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    abstract fun loadInitApi()
    abstract override fun loadApi(page: Int)

    fun createPDLogBuilder(tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(screenContext, tareaCd, CommType.ITEM)
    }

    fun createPDLogBuilder(tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(screenContext, tareaCd, CommType.ITEM, dtlInfo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM)
    }

    /**
     * Every overload without a DtlInfo ends here.
     */
    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?): ReactingBuilders.ReactBuilder? {
        return ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, state.itemId).setSiteNo(state.siteNo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM, dtlInfo)
    }

    /**
     * Every overload with a DtlInfo ends here.
     */
    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, state.itemId, dtlInfo).setSiteNo(state.siteNo)
    }
}
