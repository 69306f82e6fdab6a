/*
 * Helpers that read, add or list the query parameters of URLs through android.net.Uri, plus checks
 * on particular parameters. Several of them catch parse errors and return the input, null or an
 * empty result instead of throwing. getQueryParameterSafe instead throws on an opaque URI or a
 * null key. getParametersFromUrl and getPathNParameters fill a new RequestParams2 by copying each
 * parameter name with its decoded value.
 */
package unnamed

import android.net.Uri
import androidx.core.util.Pair
import com.braze.ui.support.getQueryParameters

fun Uri.addQueryParameter(key: String?, value: String?): Uri {
    // A null or blank key or value returns the receiver unchanged.
    if (key.isNullOrBlank() || value.isNullOrBlank()) {
        return this
    }

    return try {
        // The query is cleared and rebuilt so that the key appears once, at the end. For example,
        // "?a=1&k=old" with k=new becomes "?a=1&k=new". Each other name is re-added with only its
        // first value, so repeated names collapse into one.
        val newUri = this.buildUpon().clearQuery()
        queryParameterNames?.forEach {
            if (it != key) newUri.appendQueryParameter(it, getQueryParameter(it))
        }
        newUri.appendQueryParameter(key, value).build()
    } catch (e: Exception) {
        this
    }
}

fun checkContainLuxuryMainUrl(templateUrl: String): Boolean {
    return StringUtils2.contains(templateUrl, arrayOf("/page/ssg_luxury/main.ssg"))
}

fun getMCCode(url: String?): String {
    if (url == null) {
        return ""
    }

    val parseUrl = Uri.parse(url)
    if (parseUrl != null) {
        // Calling getQueryParameter on an opaque URI such as "mailto:x" would throw, so such URIs
        // return "" first.
        if (parseUrl.isOpaque) {
            return ""
        }
        parseUrl.getQueryParameter("mccode")?.let {
            // Only the listed codes pass. "?mccode=6005" returns "6005", while "?mccode=1234" or a
            // missing parameter returns "".
            when(it) {
                "6004", "6005", "6009", "7013", "7018", "7025" -> {
                    return it
                }
            }
        }
    }
    return ""
}

/**
 * URL 에서 mGnbYn 파라미터의 값을 구한다.
 */
fun getMGnbYn(url: String): String? {
    return try {
        Uri.parse(url).getQueryParameter("mGnbYn")
    } catch (e: Exception) {
        null
    }
}

fun getParametersFromUrl(url: String?): RequestParams2 {
    val params = RequestParams2.create()
    setParametersFromUrl(params, url)
    return params
}

fun getPathNParameters(url: String?): Pair<String, RequestParams2> {
    // On a parse error, the pair still holds whatever path and parameters were collected before
    // the failure.
    val params = RequestParams2.create()
    var path = ""
    if (!url.isNullOrEmpty()) {
        try {
            // The URL is parsed as given, and getQueryParameter decodes each value
            // once.
            val parseUrl = Uri.parse(url)
            path = parseUrl.path ?: ""
            parseUrl.queryParameterNames.forEach {
                params.put(it, parseUrl.getQueryParameter(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return Pair.create(path, params)
}

/**
 * The first parameter name that matches while ignoring case wins. "?MCCode=7" queried with
 * "mccode" returns "7". No match returns "".
 */
fun Uri.getQueryParameterIgnoreCase(query: String): String {
    this.queryParameterNames.forEach { forName ->
        if (query.equals(forName, true)) {
            return getQueryParameter(forName) ?: ""
        }
    }

    return ""
}

/**
 * Instance as [Uri]
 *
 * @return value of decoded key
 */
fun Uri.getQueryParameterSafe(key: String?): String? {
    // This scans the raw encoded query by hand rather than calling getQueryParameter, and it
    // decodes only the matched value.
    if (isOpaque) {
        throw UnsupportedOperationException("This isn't a hierarchical URI.")
    }

    if (key == null) {
        throw NullPointerException("key")
    }

    // A URI with no query returns null, which tells it apart from a key that is present but has no
    // value.
    val query = encodedQuery ?: return null
    // The key is encoded so that it can be compared with the still-encoded names in the query.
    val encodedKey = Uri.encode(key, null)
    val queryLength = query.length
    var start = 0
    do {
        var next = query.indexOf('&', start)
        val end = if (next == -1) queryLength else next

        var separator = query.indexOf('=', start)
        // If no '=' appears before this pair's '&', the pair has no value. For "a=1&b", looking up
        // "b" gives start=4, end=5, and separator set to end, so the result is "".
        if (separator > end || separator == -1) {
            separator = end
        }

        if (separator - start == encodedKey.length
            && query.regionMatches(start, encodedKey, 0, encodedKey.length)
        ) {
            if (separator == end) {
                return ""
            } else {
                return Uri.decode(query.substring(separator + 1, end))
            }
        }

        // Move start past the next '&'.
        if (next != -1) {
            start = next + 1
        } else {
            break
        }
    } while (true)
    // Reached only when no pair's name matches the encoded key.
    return null
}

fun getUrlQueryParams(uri: Uri?, vararg excludeParams: String): String {
    uri?.let { uri ->
        uri.getQueryParameters()?.let { map ->
            return map.filter {
                // Each kept entry is joined as key=value in map order, and the values are not
                // re-encoded. A null uri or a null map gives "".
                excludeParams.contains(it.key).not()
            }.entries.joinToString("&")
        }
    }
    return ""
}

fun getUrlWithQueryParameter(url: String?, key: String?, value: String?): String? {
    // A blank url, or any failure while parsing or rebuilding, gives null. A blank key or value
    // returns the parsed url unchanged.
    return if (url.isNullOrBlank()) {
        null
    } else try {
        val newUri = Uri.parse(url).addQueryParameter(key, value)
        newUri.toString()
    } catch (e: Exception) {
        null
    }
}

/**
 * URL 이 mGnbYn=Y 파라미터를 가지고 있는지 여부를 판단한다.
 */
fun isMGnbYn(url: String): Boolean {
    return StringUtils2.isTrueY(getMGnbYn(url))
}

fun setParametersFromUrl(params: RequestParams2, url: String?) {
    if (!url.isNullOrEmpty()) {
        try {
            val parseUrl = Uri.parse(url)
            // Each name is put once with its first decoded value. An exception is printed, and the
            // entries already put are kept.
            parseUrl.queryParameterNames.forEach {
                params.put(it, parseUrl.getQueryParameter(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
