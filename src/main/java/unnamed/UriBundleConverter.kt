package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * Turns the query of an outside link (ssg://...?dl_type=1002&dl_url=...) into the launch extras
 * the main screen reads: dl_type and dl_action as numbers, every other parameter as text.
 */
object UriBundleConverter {

    private val INT_KEYS = setOf("dl_type", "dl_action")

    @JvmStatic
    fun toBundle(uri: Uri): Bundle {
        val bundle = Bundle()
        // Opaque URIs (mailto:...) have no query to read.
        if (!uri.isHierarchical) return bundle
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name) ?: continue
            if (name in INT_KEYS) {
                // A value that is not a number is left out, as getInt would read it as 0 anyway.
                value.trim().toIntOrNull()?.let { bundle.putInt(name, it) }
            } else {
                bundle.putString(name, value)
            }
        }
        return bundle
    }
}
