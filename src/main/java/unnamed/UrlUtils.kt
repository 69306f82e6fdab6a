/*
 * Rewrites and extends URL query strings. convertCtgIdToDispCtgId parses the query into a map,
 * renames one key, and rebuilds the URL, returning the input unchanged on any exception. UrlUtils
 * appends keys and values given as alternating arguments.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

private fun buildUrl(urlObj: URL, params: Map<String, String>): String {
    // The rebuilt URL keeps only the protocol, host and path, so any port, user info or fragment
    // is dropped.
    val baseUrl = "${urlObj.protocol}://${urlObj.host}${urlObj.path}"
    return if (params.isNotEmpty()) {
        baseUrl + "?" + params.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }
    } else baseUrl
}

// Replaces the ctgId query parameter with dispCtgId, keeping an existing dispCtgId
fun convertCtgIdToDispCtgId(url: String): String {
    return try {
        val urlObj = URL(url)
        val queryString = urlObj.query ?: return url

        val params = parseQuery(queryString).toMutableMap()
        // For example, ?ctgId=5 becomes ?dispCtgId=5, while ?ctgId=5&dispCtgId=7 becomes
        // ?dispCtgId=7.
        if (params["dispCtgId"] == null) params["ctgId"]?.let { params["dispCtgId"] = it }
        params.remove("ctgId")

        buildUrl(urlObj, params)
    } catch (e: Exception) {
        url
    }
}

private fun parseQuery(query: String): Map<String, String> {
    return query
        .split("&")
        .mapNotNull { pair ->
            val parts = pair.split("=", limit = 2)
            // A pair without "=" is dropped, and for a repeated key toMap keeps the last value.
            if (parts.size == 2) {
                URLDecoder.decode(parts[0], "UTF-8") to
                        URLDecoder.decode(parts[1], "UTF-8")
            } else null
        }
        .toMap()
}

object UrlUtils {

    fun appendQueryParams(url: String, vararg params: String): String {
        // Returns an empty string unless the url is non-empty and the arguments come in complete
        // pairs.
        if (TextUtils.isEmpty(url) || params.size < 2 || params.size % 2 != 0) {
            return ""
        }

        val queryParamKvp = StringBuilder()
        val parseUri = Uri.parse(url)

        if (parseUri != null) {
            // 기존 쿼리가 있으면 '&', 없으면 '?'로 이어 붙인다
            var newUrl = url
            newUrl += if (parseUri.query != null && parseUri.query.length > 0) {
                "&"
            } else {
                "?"
            }

            // 쿼리파라메터를 추가해주자
            val paramCount = params.size / 2
            for (i in 0 until paramCount) {
                val join = if (i == 0) "" else "&"
                queryParamKvp.append(join + "%s=%s")
            }
            // The arguments are inserted unencoded, so ("a","1","b","2") appends "a=1&b=2".
            newUrl += java.lang.String.format(queryParamKvp.toString(), *params)
            return newUrl
        }
        return ""
    }
}
