package unnamed

import android.net.Uri
import androidx.collection.SimpleArrayMap
import java.net.URLDecoder

/**
 * Request parameters kept in an array map, sent by [BaseApiRequest]
 * and the repositories. Values are mostly Strings; numbers, booleans and JsonElements are kept
 * as they are so the JSON body can carry their own types.
 */
class RequestParams : SimpleArrayMap<String, Any?>() {

    /** The value stored for [key], or null when the key is absent. */
    fun getObject(key: String?): Any? = if (key == null) null else get(key)

    /** The value for [key] as text, or [defaultValue] ("") when the key is absent or null. */
    @JvmOverloads
    fun getString(key: String?, defaultValue: String = ""): String = getObject(key)?.toString() ?: defaultValue

    /** The value for [key] as a number (an Int or digits as text), else [defaultValue]. */
    fun getInt(key: String?, defaultValue: Int): Int =
        getObject(key).let { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() } ?: defaultValue

    /** [isEmpty] for callers that read it as a property. */
    val isEmpty: Boolean
        @JvmName("isEmptyValue") get() = isEmpty()

    fun isNotEmpty(): Boolean = !isEmpty()

    /** Calls [action] with each key and value, in index order. */
    inline fun forEach(action: (Pair<String, Any?>) -> Unit) {
        for (i in 0 until size()) action(Pair(keyAt(i), valueAt(i)))
    }

    /** `params[key] = value`, the same as [put]. */
    operator fun set(key: String, value: Any?) {
        put(key, value)
    }

    /** Adds every query parameter of [url] (decoded), replacing keys already present. */
    fun setParametersFromUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(url)
            uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun create(): RequestParams = RequestParams()
    }
}
