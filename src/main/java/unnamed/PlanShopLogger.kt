package unnamed

import android.os.Bundle
import com.environs.SsgApplication

/**
 * Analytics events of the plan shop detail screen.
 */
object PlanShopLogger {
    /**
     * The "view_planshop" event of a loaded plan shop, with the ids of [trackingParam]; missing
     * values are logged as empty strings.
     */
    fun sendPlanShopDetailLogEvent(trackingParam: TrackingParam) {
        AnalyticsTracker.logEvent("view_planshop", Bundle().apply {
            putString("dispCmptId", trackingParam.planshopId ?: "")
            putString("domainSite", trackingParam.domainSiteNo ?: "")
            putString("ckwhere", CkwhereResolver.getSsgCkwhere(SsgApplication.getContext()))
        })
    }
}
