package unnamed

import android.net.Uri
import androidx.collection.SimpleArrayMap
import java.net.URLDecoder

/**
 * Request parameters kept in an array map, sent by [BaseApiRequest]
 * and the repositories. Values are mostly Strings; numbers, booleans and JsonElements are kept
 * as they are so the JSON body can carry their own types.
 */
class RequestParams2 : SimpleArrayMap<String, Any?>() {

    /** The value stored for [key], or null when the key is absent. */
    fun getObject(key: String?): Any? = if (key == null) null else get(key)

    /** The value for [key] as text: "" when the key is absent or its value is null. */
    fun getString(key: String?): String = getObject(key)?.toString() ?: ""

    /** Adds every query parameter of [url] (decoded), replacing keys already present. */
    fun setParametersFromUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(URLDecoder.decode(url, "UTF-8"))
            uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun create(): RequestParams2 = RequestParams2()
    }
}
