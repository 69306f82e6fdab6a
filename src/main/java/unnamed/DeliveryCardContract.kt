package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Re-declares ContentsPresenter members without adding new ones, so implementing this adds no
 * other obligations.
 */
interface DeliveryCardContract : ContentsPresenter {
    /**
     * Every overload may return null, so callers must check before logging.
     */
    override fun createPDLogBuilder(section: LogSection, code: String?): PdLog.Builder?

    override fun createPDLogBuilder(
        section: LogSection,
        code: String?,
        attribute: ReactingLogData.Attribute
    ): PdLog.Builder?

    override fun createPDLogBuilder(section: LogSection, code: String?, extra: LogExtra?): PdLog.Builder?

    override fun createPDLogBuilder(
        section: LogSection,
        code: String?,
        extra: LogExtra?,
        attribute: ReactingLogData.Attribute
    ): PdLog.Builder?

    override fun getState(): ScreenState

    override fun getView(): ContentsView

    override fun load()

    override fun onAttachView()

    override fun onDettachView()
}
