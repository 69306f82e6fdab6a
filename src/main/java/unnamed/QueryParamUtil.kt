package unnamed

import android.net.Uri

object QueryParamUtil {

    /**
     * The URL's query parameters as a serializable map (screens read it back from the
     * "extra_key_param_data" argument). A parameter without a value maps to "".
     */
    fun getQueryParamsFromUrl(url: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (url.isNullOrEmpty()) {
            return params
        }
        try {
            val uri = Uri.parse(url)
            for (key in uri.queryParameterNames) {
                if (key.isNotEmpty()) {
                    params[key] = uri.getQueryParameter(key).orEmpty()
                }
            }
        } catch (e: UnsupportedOperationException) {
            // An opaque URI (mailto:, tel:) has no query parameters.
        }
        return params
    }
}
