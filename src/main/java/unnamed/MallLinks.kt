package unnamed

import android.view.View
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R

/** Accessibility text, click logs and outside links of the mall change layer's mall buttons. */
object MallLinks {

    /** Reads the button as "<mall name> <move to mall>", as the GNB mall tabs do. */
    @JvmStatic
    fun setAccessibilityMallChange(view: View, mallName: String) {
        AccessibilityUtils.setContentDescription(
            view,
            "$mallName ${view.context.getString(R.string.accessibility_gnb_move_mall)}"
        )
    }

    /**
     * Logs the mall button in the mall change layer's area (the one its close button logs in),
     * with the mall name as the added value.
     */
    @JvmStatic
    fun sendReactingSiteClick(displayMall: DisplayMall, mallName: String) {
        val logData = ReactingLogData(null, displayMall.siteNo, "00042_000000186", null, null)
        logData.tarea_dtl_info = ReactingLogData.TareaDtlInfo("text", null, null)
        ReactingLogger.sendReacting("t00060", logData, "", "", UnitTextInfo("tarea_addt_val", mallName))
    }

    /** A domain without a scheme becomes an https url; a full url is kept as it is. */
    @JvmStatic
    fun getLink(domain: String): String {
        val link = domain.trim()
        return if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
    }

    /**
     * Opens [url] outside the app (the other mall's app or the browser). The Adobe visitor ids
     * are not added: the Adobe Experience SDK is not on the class path.
     */
    @JvmStatic
    fun urlWithAdobeVisitorInfo(url: String) {
        LinkUtils.startLinkUrl(SsgApplication.sActivityContext, url)
    }
}
