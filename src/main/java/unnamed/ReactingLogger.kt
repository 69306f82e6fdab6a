package unnamed

import com.api.analytics.ReqTrackingLog
import com.melvetix.data.DisplayMall
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ReactingBuilders.ReactBuilder

/**
 * One entry point for the reacting (click and impression) logs, for Java and Kotlin callers.
 *
 * Two kinds of log go out from here:
 * - the reacting log: a [ReactingLogData] of the screen area, sent with its detail code
 *   ("t00060" and so on) and the texts of this click;
 * - the old area log: the path "depth1|depth2|depth3|depth4" of the click, sent as the tarea of
 *   a tracking log, with the ids of the screen's [TrackingParam] when one is given.
 *
 * The overloads that take both a log and depth names belong to screens that sent both logs; the
 * area path of the old log is not kept in [ReactingLogData], so they send the reacting log only.
 */
object ReactingLogger {

    private const val AREA_SEPARATOR = "|"

    /** Sends [logData] with detail code [tareaDtlCd] and [params] as this click's texts. */
    @JvmStatic
    fun sendReacting(tareaDtlCd: String, logData: ReactingLogData?, vararg params: UnitTextInfo) {
        sendReacting(tareaDtlCd, logData, params)
    }

    @JvmStatic
    @JvmName("sendReactingArray")
    fun sendReacting(tareaDtlCd: String, logData: ReactingLogData?, params: Array<out UnitTextInfo>) {
        unnamed.sendReacting(tareaDtlCd, logData, params, null)
    }

    /** As above, with [volatileInfo] overriding the log's area, unit, content or detail. */
    @JvmStatic
    fun sendReacting(
        tareaDtlCd: String,
        logData: ReactingLogData?,
        volatileInfo: ReactingInfoHolder?,
        vararg params: UnitTextInfo
    ) {
        unnamed.sendReacting(tareaDtlCd, logData, volatileInfo, params)
    }

    /**
     * The reacting log of a screen that also named the old log's action ([depth3]) and value
     * ([depth4]); only the reacting log goes out.
     */
    @JvmStatic
    @JvmOverloads
    fun sendReacting(
        tareaDtlCd: String,
        logData: ReactingLogData?,
        depth3: String?,
        depth4: String? = "",
        vararg params: UnitTextInfo
    ) {
        sendReacting(tareaDtlCd, logData, params)
    }

    @JvmStatic
    @JvmOverloads
    fun sendReacting(
        tareaDtlCd: String,
        logData: ReactingLogData?,
        volatileInfo: ReactingInfoHolder?,
        depth3: String?,
        depth4: String? = "",
        vararg params: UnitTextInfo
    ) {
        unnamed.sendReacting(tareaDtlCd, logData, volatileInfo, params)
    }

    /**
     * Sends the old area log "depth1|depth2|depth3|depth4"; empty depths are left out, and nothing
     * is sent when all are empty. [reactingParam] gives the screen's ids (query, brand, ...); it is
     * copied, not changed.
     */
    @JvmStatic
    @JvmOverloads
    fun sendReacting(
        reactingDepth1: String?,
        reactingDepth2: String?,
        reactingDepth3: String?,
        reactingDepth4: String? = "",
        reactingParam: TrackingParam? = null
    ) {
        val tarea = listOf(reactingDepth1, reactingDepth2, reactingDepth3, reactingDepth4)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(AREA_SEPARATOR)
        if (tarea.isEmpty()) {
            return
        }
        val param = (reactingParam?.let { TrackingParam(it) } ?: TrackingParam()).apply {
            this.tarea = tarea
            tareaOrg = tarea
            if (domainSiteNo.isNullOrEmpty()) {
                domainSiteNo = MallManager.topDisplayMall.siteNo
            }
        }
        LogUtil.d("ReactingLogger | tarea: $tarea")
        if (AdminMenuPrefs.getToggleState("TrackingLog")) DataQueue.instance.offer(param)
        ReqTrackingLog().apply { setTrackingParam(param) }.send(ViewSiteParam(param.domainSiteNo))
    }

    /** The old area log as above, sent for [displayMall]'s site instead of the top mall's. */
    @JvmStatic
    fun sendReacting(displayMall: DisplayMall, reactingDepth1: String?, reactingDepth2: String?, reactingDepth3: String?) =
        sendReacting(reactingDepth1, reactingDepth2, reactingDepth3, "", TrackingParam().apply { domainSiteNo = displayMall.siteNo })

    /** Sends the old area log of [optionReacting]; null sends nothing. */
    @JvmStatic
    fun sendReacting(optionReacting: OptionReacting?) {
        optionReacting ?: return
        sendReacting(
            optionReacting.reactingDepth1,
            optionReacting.reactingDepth2,
            optionReacting.reactingDepth3,
            optionReacting.reactingDepth4,
            optionReacting.reactingParam
        )
    }

    /**
     * Sends the old area log of [optionReacting] completed by this click's action ([reactingDepth3])
     * and value ([reactingDepth4]); null sends nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun sendReacting(optionReacting: OptionReacting?, reactingDepth3: String?, reactingDepth4: String? = "") {
        optionReacting ?: return
        sendReacting(
            optionReacting.reactingDepth1,
            optionReacting.reactingDepth2,
            reactingDepth3,
            reactingDepth4,
            optionReacting.reactingParam
        )
    }

    /** The title bar button log: the button name, and the screen name when there is one. */
    @JvmStatic
    fun sendTitleReacting(unitTextValue: String, screenNm: String?, logData: ReactingLogData?) {
        unnamed.sendTitleReacting(unitTextValue, screenNm, logData)
    }

    /** Queues the impressions of [logData] on the screen, or sends them at once without one. */
    @JvmStatic
    fun enqueueImpression(bridgeCallback: ScreenContext?, logData: ReactingLogData?) {
        unnamed.enqueueImpression(bridgeCallback, logData)
    }

    @JvmStatic
    @JvmOverloads
    fun createBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType? = null,
        commId: String? = null
    ): ReactBuilder = ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, commId)

    @JvmStatic
    fun createBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?,
        commId: String?,
        dtlInfo: DtlInfo
    ): ReactBuilder = ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, commId, dtlInfo)

    @JvmStatic
    fun createBuilder(logData: ReactingLogData, dtlInfo: DtlInfo): ReactBuilder =
        ReactingBuilders.createBuilder(logData, dtlInfo)

    @JvmStatic
    @JvmOverloads
    fun createBuilder(
        scrnCd: String?,
        displayMall: DisplayMall,
        tareaCd: String?,
        commType: CommType? = null,
        commId: String? = null,
        dtlInfo: DtlInfo = DtlInfo("text")
    ): ReactBuilder = ReactingBuilders.createBuilder(scrnCd, displayMall, tareaCd, commType, commId, dtlInfo)
}

/**
 * The old area log "depth1|depth2|depth3|depth4" for Kotlin callers that import the function;
 * see [ReactingLogger.sendReacting].
 */
@JvmOverloads
fun sendReacting(
    reactingDepth1: String?,
    reactingDepth2: String?,
    reactingDepth3: String?,
    reactingDepth4: String? = "",
    reactingParam: TrackingParam? = null
) {
    ReactingLogger.sendReacting(reactingDepth1, reactingDepth2, reactingDepth3, reactingDepth4, reactingParam)
}
