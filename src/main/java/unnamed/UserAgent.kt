/*
 * Builds the user agent string on first request and caches it in this object for every later call.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils

object UserAgent {
    private var userAgent = ""

    private fun updateUserAgent(context: Context) {
        // Produces prefix/appNo/domain/versionName (model;Android OS release), taking each
        // slash-separated part from the helpers in the order listed.
        val buf = String.format(
            "%s/%s/%s/%s (%s;%s)",
            getPrefix(),
            AppNumberResolver.getAppNo(),
            AppDomainConfig.getCustomDomain(),
            DeviceInfoUtils.getVersionName(),
            Build.MODEL,
            String.format("Android OS %s", Build.VERSION.RELEASE)
        )
        userAgent = buf
    }

    fun getPrefix(): String {
        return if (TextUtils.equals("prod", "qa")) "SSGAPP-Beta" else "SSGAPP"
    }

    fun getUserAgent(context: Context): String {
        // An empty cache triggers the build; afterwards the stored string is returned unchanged.
        if (userAgent.isEmpty()) updateUserAgent(context)
        return userAgent
    }

}
