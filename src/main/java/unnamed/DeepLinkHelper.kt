package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import com.environs.SsgApplication
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers of the outside-link entry: lock-screen detection, the click record kept for links that
 * arrive while the device is locked, and decoding of fully encoded links.
 */
object DeepLinkHelper {

    const val PREF_NAME = "deeplink_click_injection"

    /**
     * @return (locked, screen off): the keyguard is shown / the screen is not interactive
     */
    @JvmStatic
    fun isDeviceOnLockScreen(context: Context): Pair<Boolean, Boolean> {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val isLocked = keyguardManager?.isKeyguardLocked ?: false
        val isScreenOff = powerManager?.isInteractive?.not() ?: false
        return Pair(isLocked, isScreenOff)
    }

    /** Now as yyyyMMddHHmmssSSS, which sorts in time order. */
    @JvmStatic
    fun getCurrentTime(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())

    /**
     * Where a link came from: (landing link, package of the app that sent it, its ckwhere
     * parameter). The package is the host of an android-app:// referrer; any other referrer
     * is given whole.
     */
    @JvmStatic
    fun getBlacklistInfo(referrer: Uri?, intent: Intent?): Triple<String?, String?, String?> {
        val data = intent?.data
        val landingUri = data?.toString()
        val pkgName = when {
            referrer == null -> null
            referrer.scheme == "android-app" -> referrer.host
            else -> referrer.toString()
        }
        val ckwhere = if (data != null && data.isHierarchical) data.getQueryParameter("ckwhere") else null
        return Triple(landingUri, pkgName, ckwhere)
    }

    /**
     * Keeps the click record under key (as JSON, null values left out), then calls onSaved.
     */
    @JvmStatic
    fun saveClickInjectionData(key: String, clickData: Map<String, Any?>, onSaved: () -> Unit) {
        val json = JSONObject()
        clickData.forEach { (name, value) -> if (value != null) json.put(name, value) }
        SsgApplication.getContext()
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(key, json.toString())
            .apply()
        onSaved()
    }

    /**
     * A link whose query arrived percent-encoded (ssg://open%3Fdl_type%3D1002...) is given back
     * decoded once; any other intent is returned as it is.
     */
    @JvmStatic
    fun getDecodedIntent(intent: Intent): Intent {
        val data = intent.data ?: return intent
        val raw = data.toString()
        if (data.query != null || !raw.contains("%3F", ignoreCase = true)) return intent
        return Intent(intent).setDataAndType(Uri.parse(Uri.decode(raw)), intent.type)
    }
}
