/*
 * Turns an incoming deep-link Uri into a Bundle of dl_* keys, and then into a DeepLinkData value.
 * toBundle logs the Uri and each of its query parameters. It then picks a single branch by scheme,
 * host and path, and writes a numeric dl_type along with the target URL. toDeepLinkData calls
 * toBundle and reads the same keys back, so both methods must agree on the key names.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

object DeepLinkParser {

    /**
     * Only the first matching branch runs. A Uri that fits no branch, or fails that branch's inner
     * check, returns an empty Bundle.
     */
    fun toBundle(uri: Uri): Bundle {
        val bundle = Bundle()

        val scheme = uri.scheme
        val host   = uri.host
        val path   = uri.path
        val query  = uri.query

        LogUtil.d("DeepLinkAnalysis", "======================================================")
        LogUtil.d("DeepLinkAnalysis", "External Deeplink Info (intent uri)")
        LogUtil.i("DeepLinkAnalysis", "uri : $uri")
        LogUtil.d("DeepLinkAnalysis", "======================================================")
        uri.queryParameterNames?.forEach { LogUtil.d("- $it: ${uri.getQueryParameter(it)}") }

        // App Link
        if ("https" == scheme && "/applink/redirect.ssg" == path) {
            val url = uri.getQueryParameter("url")
            if (!url.isNullOrEmpty()) {
                bundle.putInt("dl_type", 1008)
                bundle.putString("dl_url", url)
                bundle.putString("dl_params", getUrlQueryParams(uri, "url"))
            }

        // 카카오링크
        } else if (!scheme.isNullOrEmpty() && scheme.startsWith("kakao") && "kakaolink" == host) {
            // A missing act or target becomes an empty string, so the equality test below simply
            // fails.
            val act = uri.getQueryParameter("act") ?: ""
            val target = uri.getQueryParameter("target") ?: ""
            if ("open_url" == act && "self" == target) {
                bundle.putInt("dl_type", 1002)
                // dl_url and dl_ckwhere may be stored as null when those parameters are absent.
                bundle.putString("dl_url", uri.getQueryParameter("url"))
                bundle.putString("dl_ckwhere", uri.getQueryParameter("ckwhere"))
            }

        // Deeplink
        } else if (!path.isNullOrEmpty()) {
            // Paths are matched exactly, and any unlisted path leaves the Bundle empty.
            when (path) {
                "/order_url2" -> {
                    bundle.putInt("dl_type", 1001)
                    // query is passed on as is, and may be null.
                    bundle.putString("dl_url", AppUrls.getProcessMispAuthResultUrl(query))
                }
                "/open_url" -> {

                    // open_url?url=<encoded_url>
                    bundle.putInt("dl_type", 1000)
                    bundle.putString("dl_url", uri.getQueryParameter("url"))
                }
                "/page_open/self" -> {

                    // page_open/self?<encoded_url>
                    if (query != null && query.length > 4) {
                        // The length check leaves at least one character after the first four that
                        // are dropped. For example, the query "url=abc" stores "abc". A query of
                        // four characters or fewer stores nothing.
                        bundle.putInt("dl_type", 1002)
                        bundle.putString("dl_url", query.substring(4))
                    }
                }
                "/page_open/popup" -> {

                    // page_open/popup?<encoded_url>
                    if (query != null && query.length > 4) {
                        // Same four-character skip as /page_open/self, but tagged with type 1003.
                        bundle.putInt("dl_type", 1003)
                        bundle.putString("dl_url", query.substring(4))
                    }
                }
            }
        }

        return bundle
    }

    fun toDeepLinkData(uri: Uri): DeepLinkData {
        val bundle = toBundle(uri)
        // Absent keys read as 0 for the type and as empty strings for the rest. A Uri that matched
        // no branch therefore gives type 0 with blank fields.
        return DeepLinkData(
            bundle.getInt("dl_type"),
            bundle.getString("dl_url", ""),
            bundle.getString("dl_params", ""),
            bundle.getString("dl_ckwhere", "")
        )
    }

    data class DeepLinkData(
        val type: Int,
        val url: String,
        val params: String,
        val ckwhere: String
    )
}
