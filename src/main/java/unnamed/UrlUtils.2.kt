package unnamed

import android.net.Uri
import android.text.TextUtils

object UrlUtils {

    /**
     * params are alternating key, value pairs; an empty url or an odd or short list returns an
     * empty string.
     */
    fun appendQueryParams(url: String, vararg params: String): String {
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
            // e.g. "a?x=1" with ("k","v") gives "a?x=1&k=v"; values are not encoded.
            newUrl += java.lang.String.format(queryParamKvp.toString(), *params)
            return newUrl
        }
        return ""
    }
}
