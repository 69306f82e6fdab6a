package unnamed

import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object SslChecker {
    const val TAG = "SslChecker"

    val sslDomains = arrayListOf(
        "m.shop.example",
        "m.mall1.shop.example",
        "m.mall2.shop.example",
        "m.mall3.shop.example",
        "m.mall4.shop.example",
        "m.tv.shop.example",
        "m.flight.shop.example",
        "m.mall5.shop.example",
        "m.mall6.shop.example",
        "m.mall7.shop.example",
        "m.mall8.shop.example",
        "m.mall9.shop.example",
        "m.mall10.shop.example",
        "m.mall11.shop.example",
        "m.mall12.shop.example",
        "m.mall13.shop.example",
        "www.shop.example",
        "event.shop.example",
        "points.shop.example",
        "points.shopadmin.example",
        "static.shopcdn.example",
        "ucc.shopcdn.example",
        "media.shopcdn.example"
    )

    val ssgDomains = arrayListOf(
        "m.mall1.shop.example",
        "m.mall2.shop.example",
        "m.mall3.shop.example",
        "m.mall4.shop.example",
        "m.tv.shop.example",
        "m.flight.shop.example",
        "m.mall5.shop.example",
        "m.mall6.shop.example",
        "m.mall7.shop.example",
        "m.mall8.shop.example",
        "m.mall9.shop.example",
        "m.mall10.shop.example",
        "m.mall11.shop.example",
        "m.mall12.shop.example",
        "m.mall13.shop.example"
    )

    val httpsImageDomain = arrayListOf(
        "sui.shopcdn.example",
        "sitem.shopcdn.example",
        "simg.shopcdn.example"
    )

    val httpImageDomain = arrayListOf(
        "ui.shopcdn.example",
        "item.shopcdn.example",
        "img.shopcdn.example"
    )

    /**
     * Returns true only when the text begins with a JSON object or array. Scalars such as 42, and
     * any parse exception, give false.
     */
    private fun isJsonString(jsonStr : String): Boolean{
        try{
            val nextValue = JSONTokener(jsonStr).nextValue()

            if(nextValue is JSONObject || nextValue is JSONArray)
                return true
        }catch(e: Exception){ }

        return false
    }

    /**
     * Scans the URL values of the given JSON and logs those that point to known domains without the expected scheme.
     */
    fun checkJsonData(apiUrl: String, data: String?) {
        if (data.isNullOrEmpty())
            return

        // Because let is inline, this return leaves checkJsonData itself, so text that is not an
        // object or array ends the scan.
        val json = data.let {
            if (!isJsonString(it)) {
                return
            }
            try {
                JSONTokener(it).nextValue()
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        var jsonObject: JSONObject? = null
        var jsonArray: JSONArray? = null

        try {
            if (json != null && json is JSONObject) {
                jsonObject = json
            } else if (json != null && json is JSONArray) {
                jsonArray = json
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An indent of 3 puts each key on its own line, which the single-line patterns below rely
        // on. If neither an object nor an array was found, the text is empty and nothing matches.
        var jsonStrPretty = jsonObject?.toString(3) ?: (jsonArray?.toString(3) ?: "")
        jsonStrPretty = jsonStrPretty.replace("\\/", "/")

        // Matches a quoted key followed by a string value or by an opening brace or bracket. Since
        // . does not cross line ends, each match stays within one pretty-printed line.
        val patternBigParentheses =
            Pattern.compile("\"(.)+\": (\"(.)*\"|\\{|\\[)", Pattern.CASE_INSENSITIVE)
        val matcherBigParentheses = patternBigParentheses.matcher(jsonStrPretty)

        while (matcherBigParentheses.find()) {

            var key = ""
            var value = ""

            val patternKey = Pattern.compile("\"(.)+\":", Pattern.CASE_INSENSITIVE)
            val matcherKey = patternKey.matcher(matcherBigParentheses.group())
            if (matcherKey.find()) {
                // Offsets are counted from the start of the outer match, and end - 1 drops the
                // colon before the quotes are stripped, so "imgUrl": becomes imgUrl.
                key = jsonStrPretty.substring(
                    matcherBigParentheses.start() + matcherKey.start(),
                    matcherBigParentheses.start() + matcherKey.start() + matcherKey.end() - 1
                )
                key = key.trim().replace("\"", "")
            }

            // This needs at least one character between the quotes, so "" values and object or
            // array openers leave value empty and are skipped.
            val patternValue = Pattern.compile(": \"(.)+\"", Pattern.CASE_INSENSITIVE)
            val matcherValue = patternValue.matcher(matcherBigParentheses.group())

            if (matcherValue.find()) {

                // The +2 skips the colon and space in front of the opening quote.
                value = jsonStrPretty.substring(
                    matcherBigParentheses.start() + matcherValue.start() + 2,
                    matcherBigParentheses.start() + matcherValue.end()
                )

                value = value.trim().replace("\"", "")
            }

            if (value.isEmpty())
                continue

            if (value.startsWith("http://") || value.startsWith("https://")) {

                //ssgDomains check
                for (ssgDomain in ssgDomains) {

                    if (!value.contains(ssgDomain))
                        continue

                    Logger.w(TAG, "|warningssl domain|" + apiUrl + "|" + key + "|" + value)
                }

                //httpImageDomain check
                for (httpsImageDomain in httpImageDomain) {

                    if (!value.contains(httpsImageDomain))
                        continue

                    if (value.startsWith("https://"))
                        continue

                    var isImagePass = false
                    for (systemException in this.httpsImageDomain) {

                        if (!value.contains(systemException)) {
                            continue
                        }

                        if (value.startsWith("http://")) {
                            isImagePass = true
                        }
                    }

                    if (!isImagePass) {
                        for (ssgImageDomain in httpImageDomain) {

                            if (!value.contains(ssgImageDomain))
                                continue

                            if (value.startsWith("http://"))
                                Logger.w(TAG, "|warningssl cdn|" + apiUrl + "|" + key + "|" + value)
                        }
                    }
                }

                if (value.startsWith("http://")) {

                    //sslDomains check
                    for (sslDomain in sslDomains) {

                        if (!value.contains(sslDomain))
                            continue

                        Logger.w(TAG, "|warningssl ssl|" + apiUrl + "|" + key + "|" + value)
                    }
                }
            }
        }
    }
}
