package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.util.Pair
import java.io.Serializable

object BundleHelper {
    /**
     * Writes each pair into [bundle] under its first value as the key, replacing what the key held.
     * A null value removes the key; a pair whose key is not a String, or whose value a Bundle cannot
     * hold, is skipped.
     */
    @JvmStatic
    fun setUpdateBundle(bundle: Bundle, vararg pairs: Pair<*, *>) {
        for (pair in pairs) {
            val key = pair.first as? String ?: continue
            when (val value = pair.second) {
                null -> bundle.remove(key)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
            }
        }
    }
}
