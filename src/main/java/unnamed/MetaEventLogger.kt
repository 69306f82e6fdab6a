/*
 * Logs an analytics event for an API request. sendMeta derives the event name from the URL path
 * and copies the request parameters through toBundle. It then adds app number, OS release, app
 * version and site number before calling AnalyticsTracker.logEvent.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.melvetix.data.DisplayMall

object MetaEventLogger {
    fun toBundle(headParams: RequestParams2?): Bundle {
        val bundle = Bundle()
        if (headParams == null) return bundle

        for (i in 0..<headParams.size()) {
            val key = headParams.keyAt(i)
            val value = headParams.valueAt(i)
            // Every value is stored as a string, and a null value becomes an empty string.
            bundle.putString(key, value?.toString() ?: "")
        }

        return bundle
    }

    /**
     * API 경로로 만든 Meta 이벤트를 기록한다.
     *
     * @param apiUrl       요청 API URL
     * @param displayMall  사이트전시
     * @param parameters   요청 파라미터
     */
    fun sendMeta(apiUrl: String?, displayMall: DisplayMall, parameters: RequestParams2) {
        if (apiUrl == null) return

        val path = Uri.parse(apiUrl).path
        val strings = path?.split("api/")
        val lastString = strings?.lastOrNull()
        // For the path /api/talk/list, the part after the last "api/" is talk/list, so the event
        // is aOS_talklist_Meta. A path without "api/" uses the whole path with its slashes
        // removed.
        val event = lastString?.let { "aOS_" + it.replace("/", "") + "_Meta" }
        // The event is null only when the URL yields no path; the prefix keeps a non-null name
        // from being empty.
        if (event.isNullOrEmpty()) return

        val bundle = toBundle(parameters)
        bundle.putString("appno", AppNumberResolver.getAppNo())
        bundle.putString("os", Build.VERSION.RELEASE)
        bundle.putString("appversion", DeviceInfoUtils.getVersionName())
        bundle.putString(
            "domainSiteNo",
            displayMall.siteNo
        )

        AnalyticsTracker.logEvent(event, bundle)
    }

}
