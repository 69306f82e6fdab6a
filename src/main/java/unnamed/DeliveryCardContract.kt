/*
 * Declares the presenter contract for a delivery card view, restating the inherited logging
 * builder overloads, the filter state and the view lifecycle hooks.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

interface DeliveryCardContract<V : ContextProvider> : ContentsPresenter<V> {
    /**
     * The four overloads differ only in whether an extra value and a detail attribute are passed.
     */
    override fun createPDLogBuilder(section: ScreenContext, code: String?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        section: ScreenContext,
        code: String?,
        attribute: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(section: ScreenContext, code: String?, extra: CommType?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        section: ScreenContext,
        code: String?,
        extra: CommType?,
        attribute: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    override val state: ProductFilterState

    /**
     * The returned view is typed by V, which must be a ContextProvider.
     */
    override fun getView(): V

    override fun load()

    override fun onAttachView()

    override fun onDettachView()
}
