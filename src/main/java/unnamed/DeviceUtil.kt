package unnamed

import android.app.ActivityManager
import android.content.Context
import com.environs.SsgApplication

/**
 * Device checks used by list layouts and heavy screens.
 */
object DeviceUtil {

    /**
     * True while lists run in tablet (universal) mode.
     */
    @JvmStatic
    fun isUniversal(): Boolean = GridSpanHelper.isUniversal()

    /**
     * A LARGE or bigger screen counts as a tablet; a null context never does.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = TabletUtils.isTablet(context)

    /**
     * A device the system reports as low-RAM counts as low spec, so heavy entry effects are
     * skipped on it.
     */
    @JvmStatic
    fun isLowSpecDevice(): Boolean {
        val activityManager =
            SsgApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager?.isLowRamDevice ?: false
    }
}
