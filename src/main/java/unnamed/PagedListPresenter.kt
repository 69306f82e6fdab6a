/*
 * A presenter contract for paged product lists. It narrows state to ProductFilterState and adds
 * loadInit and loadApi(page). It also restates the inherited view, attach/detach, load and
 * log-builder members. The four createPDLogBuilder overloads differ only in the optional commType
 * and dtlInfo, and each may return null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ReactingBuilders as PDLog

interface PagedListPresenter<V : ContextProvider> : ContentsPresenter<V> {
    override val state: ProductFilterState

    override fun getView(): V
    override fun onAttachView()
    override fun onDettachView()

    override fun createPDLogBuilder(
        screenContext: ScreenContext,
        adId: String?
    ): PDLog.ReactBuilder?
    override fun createPDLogBuilder(
        screenContext: ScreenContext,
        adId: String?,
        dtlInfo: ReactingLogData.DtlInfo
    ): PDLog.ReactBuilder?
    override fun createPDLogBuilder(
        screenContext: ScreenContext,
        adId: String?,
        commType: CommType?
    ): PDLog.ReactBuilder?
    override fun createPDLogBuilder(
        screenContext: ScreenContext,
        adId: String?,
        commType: CommType?,
        dtlInfo: ReactingLogData.DtlInfo
    ): PDLog.ReactBuilder?
    fun loadInit()
    override fun load()
    fun loadApi(page: Int)
}
