package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Redeclaring the inherited members without bodies makes them abstract. Implementers must supply
 * each one, including all four createPDLogBuilder overloads.
 */
interface ReactingBannerPresenter : ContentsPresenter, DealCmptMergeItemsHolder {
    override fun getDealCmptMergeItems(): ArrayList<Any>?
    override fun getView(): ContextProvider
    override fun getState(): ProductFilterState

    override fun load()
    override fun createPDLogBuilder(context: BridgeCallback, position: String?): ReactBuilder?
    override fun createPDLogBuilder(context: BridgeCallback, position: String?, defaultDtlInfo: ReactingLogData.DtlInfo): ReactBuilder?
    override fun createPDLogBuilder(context: BridgeCallback, position: String?, cmptList: CommType?): ReactBuilder?
    override fun createPDLogBuilder(context: BridgeCallback, position: String?, cmptList: CommType?, defaultDtlInfo: ReactingLogData.DtlInfo): ReactBuilder?

    override fun onAttachView()

    override fun onDettachView()
}
