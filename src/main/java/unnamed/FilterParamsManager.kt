package unnamed

import java.net.URLDecoder

/**
 * Keeps the filters a screen was landed with (the query string of its landing url) and adds
 * them to the list request, so the first load already shows the filtered list.
 */
class FilterParamsManager {

    private val selectedFilterMap = LinkedHashMap<String, String>()

    /**
     * Reads "key=value&key2=value2" into the selected filters, replacing the earlier ones. Pairs
     * without a key are skipped; a key without "=" gets an empty value.
     */
    fun createSelectedFilterMap(queryString: String?) {
        selectedFilterMap.clear()
        queryString?.removePrefix("?")?.split('&')?.forEach { pair ->
            if (pair.isBlank()) return@forEach
            val key = decode(pair.substringBefore('='))
            if (key.isNotEmpty()) {
                selectedFilterMap[key] = decode(pair.substringAfter('=', ""))
            }
        }
    }

    /** Adds the landing filters the params don't already hold, and returns the same params. */
    fun appendParams(params: RequestParams): RequestParams {
        selectedFilterMap.forEach { (key, value) ->
            if (!params.containsKey(key)) {
                params[key] = value
            }
        }
        return params
    }

    private fun decode(text: String): String =
        runCatching { URLDecoder.decode(text, "UTF-8") }.getOrDefault(text)
}
