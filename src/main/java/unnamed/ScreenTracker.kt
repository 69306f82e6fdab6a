package unnamed

import com.api.analytics.ReqTrackingLog
import com.minolio.base.presentation.BaseFragment

/**
 * Sends the page (tracking) log of a screen: the [TrackingParam] of the screen goes to the
 * tracking log API and to Firebase Analytics. Screens send it on resume through
 * [autoScreenTracking]; a container screen (tabs, pager) hands it to its selected child.
 */
class ScreenTracker private constructor() {

    /** A container screen whose page log is the one of its selected child. */
    interface TrackingListener {
        fun onSelectedTrackingChild()
    }

    interface TrackingHost : TrackingListener

    interface Trackable : TrackingListener

    interface TabCallback : TrackingListener

    /**
     * The page log on resume: a container passes it on to its selected child; any other screen
     * sends its own, unless it sends it itself (usingLifeCycle cleared).
     */
    fun autoScreenTracking(screen: BaseFragment) {
        if (screen is TrackingListener) {
            screen.onSelectedTrackingChild()
            return
        }
        if (screen.trackingParam.isUsingLifeCycle) {
            sendTracking(screen)
        }
    }

    /**
     * Sends [trackingParam] (the screen's own by default) as the page log of [screen]; the site
     * of the screen's mall fills an empty domain site. Nothing goes out without a page name.
     */
    @JvmOverloads
    fun sendTracking(screen: BaseFragment, trackingParam: TrackingParam = screen.trackingParam) {
        val depth1 = trackingParam.depth1
        if (depth1.isNullOrEmpty()) {
            return
        }
        if (trackingParam.domainSiteNo.isNullOrEmpty()) {
            trackingParam.domainSiteNo = screen.displayMall.siteNo
        }
        LogUtil.d("ScreenTracker | ${screen.javaClass.simpleName} depth1: $depth1")
        if (AdminMenuPrefs.getToggleState("TrackingLog")) DataQueue.instance.offer(trackingParam)
        ReqTrackingLog().apply { setTrackingParam(trackingParam) }
            .send(ViewSiteParam(trackingParam.domainSiteNo))
        AnalyticsTracker.trackingEvent(depth1, trackingParam)
    }

    companion object {
        private val instance = ScreenTracker()

        @JvmStatic
        fun get(): ScreenTracker = instance
    }
}
