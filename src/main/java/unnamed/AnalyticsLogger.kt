package unnamed

/**
 * Sends a click point ("screen|area|action", e.g. "검색결과|GNB|뒤로가기") as the old area log,
 * through [ReactingLogger]. The site number becomes the log's domain site; the optional values
 * fill the matching [TrackingParam] fields, and blank ones are sent blank. [screenName] is only
 * written to the debug log.
 */
object AnalyticsLogger {

    @JvmStatic
    fun send(screenName: String?, siteNo: String?, clickPoint: String?) {
        send(screenName, siteNo, "", "", "", "", "", "", clickPoint)
    }

    /** [id] is the id of the tapped entry (a tab or brand), sent as the log's data value. */
    @JvmStatic
    fun send(screenName: String?, siteNo: String?, clickPoint: String?, id: String?) {
        val param = createParam(siteNo).apply { data = id }
        sendParam(screenName, clickPoint, param)
    }

    @JvmStatic
    fun send(
        screenName: String?,
        siteNo: String?,
        ctgId: String?,
        query: String?,
        depth1: String?,
        itemId: String?,
        planshopId: String?,
        clickPoint: String?
    ) {
        send(screenName, siteNo, ctgId, query, depth1, itemId, planshopId, "", clickPoint)
    }

    @JvmStatic
    fun send(
        screenName: String?,
        siteNo: String?,
        ctgId: String?,
        query: String?,
        depth1: String?,
        itemId: String?,
        planshopId: String?,
        brandId: String?,
        clickPoint: String?
    ) {
        val param = createParam(siteNo).apply {
            this.ctgId = ctgId
            this.query = query
            this.depth1 = depth1
            this.itemId = itemId
            this.planshopId = planshopId
            this.brandId = brandId
        }
        sendParam(screenName, clickPoint, param)
    }

    /** Sends [clickPoint] with the screen's own values (query, plan shop, ...) in [param]. */
    @JvmStatic
    fun send(clickPoint: String?, param: TrackingParam?) {
        sendParam(null, clickPoint, param)
    }

    private fun createParam(siteNo: String?): TrackingParam = TrackingParam().apply {
        domainSiteNo = siteNo
        this.siteNo = siteNo
    }

    private fun sendParam(screenName: String?, clickPoint: String?, param: TrackingParam?) {
        Logger.d("AnalyticsLogger", "screen: $screenName, clickPoint: $clickPoint")
        ReactingLogger.sendReacting(clickPoint, "", "", "", param)
    }
}
