/*
 * Presenter contract for reacting banner screens, combining ContentsPresenter and
 * DealCmptMergeItemsHolder; each member is redeclared without a body, so every implementing class
 * must provide it.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

interface ReactingBannerPresenter<V : ContextProvider> : ContentsPresenter<V>, DealCmptMergeItemsHolder {
    override val dealCmptMergeItems: ArrayList<DealItemData>?
    override fun getView(): V
    override val state: ProductFilterState

    override fun load()
    /**
     * Four overloads build a log builder from a screen context and position, optionally adding
     * cmptList and/or a default detail info; each may return null.
     */
    override fun createPDLogBuilder(context: ScreenContext, position: String?): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(context: ScreenContext, position: String?, defaultDtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(context: ScreenContext, position: String?, cmptList: CommType?): ReactingBuilders.ReactBuilder?
    override fun createPDLogBuilder(context: ScreenContext, position: String?, cmptList: CommType?, defaultDtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?

    override fun onAttachView()

    override fun onDettachView()
}
