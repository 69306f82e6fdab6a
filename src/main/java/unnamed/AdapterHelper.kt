package unnamed

import com.minolio.feature.category.presentation.CategoryModuleFragment
import com.minolio.feature.comm.data.entity.RootReactInfo
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * The reacting side of the category module list, as ResultManager is for the search result list:
 * keeps the react info of the first page, sends the completion log built from it (with the
 * filters selected at send time) and makes the screen's default reacting builders.
 */
class AdapterHelper(private val fragment: CategoryModuleFragment) : ReactingProvider {

    private var react: RootReactInfo? = null

    override fun getReact(): RootReactInfo? = react

    override fun setReact(react: RootReactInfo?) {
        this.react = react
    }

    /** Does nothing until a first page has set the react info. */
    override fun sendCompletionLog() {
        val info = react ?: return
        val logData = ReactingBuilders.createBuilder(
            fragment,
            info.tareaCd,
            CommType.entries.firstOrNull { it.value == info.commType },
            info.commId,
            ReactingLogData.DtlInfo("text").apply {
                info.unitText?.forEach { unitText -> addUnitText(UnitTextInfo(unitText.type, unitText.value)) }
            }
        ).setSiteNo(fragment.displayMall.siteNo)
            .get()
        logData?.tarea_dtl_info?.addFilInfos(fragment.filterManager.makeReactingFilInfo())
        ReactingLogger.sendReacting("t00120", logData)
    }

    /** The screen's builder for tareaCd, with the content id of the react info. */
    override fun makeDefaultReactingBuilder(tareaCd: String?, commType: String?): ReactingBuilders.ReactBuilder =
        ReactingBuilders.createBuilder(
            fragment,
            tareaCd,
            CommType.entries.firstOrNull { it.value == commType },
            react?.commId
        ).setSiteNo(fragment.displayMall.siteNo)
}
