/*
 * Reads the context's configuration to tell whether the device is in desktop mode or has a large
 * screen; a null context gives false from both checks.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.lang.reflect.Field

object TabletUtils {

    @JvmStatic
    fun isDexMode(activity: Context?): Boolean {
        var isDexMode = false
        if (activity != null) {
            val conf = activity.resources.configuration

            try {
                val confClass: Class<*> = conf.javaClass
                val descEnabledField: Field = confClass.getField("SEM_DESKTOP_MODE_ENABLED")
                val descEnabledValue: Int = descEnabledField.getInt(confClass)
                val configValue: Int = confClass.getField("semDesktopModeEnabled").getInt(conf)
                // Desktop mode is reported when the instance field equals the constant; any
                // reflection failure leaves the result false.
                isDexMode = descEnabledValue == configValue
            } catch (e: Exception) {
                // Devices without these fields are not in desktop mode
            }
        }
        return isDexMode
    }

    @JvmStatic
    fun isTablet(activity: Context?, fromLargeScreen: Boolean = true): Boolean {
        if (activity == null)return false

        // Only the size bits are compared: with fromLargeScreen true a LARGE or XLARGE layout
        // counts, with false only XLARGE does, so a LARGE screen gives true and then false.
        return if (fromLargeScreen) {
            (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        } else {
            (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE
        }
    }
}
