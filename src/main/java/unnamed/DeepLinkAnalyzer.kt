/*
 * Turns an incoming deep link into a native-landing API request. The URL may carry a nested url or
 * retURL target; in that case the outer query is folded into the extra params. ckwhere is read
 * from the target, with extCkwhere as a fallback, and the push ids are also read from the target.
 * buildLandingParams merges these values with the extra pairs, and the request goes to the top
 * display mall's site. Both result paths run the landing ckwhere check, but only success calls the
 * listener, with the original fullUrl.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.admin.feature.checker.CheckerManager
import com.api.abcmm.result.Result
import com.api.landing.ReqNativeLanding
import com.environs.SsgApplication
import com.minolio.main.MainActivity
import unnamed.ApiCallbacks as RequestListener
import unnamed.BaseApiRequest as SiteParams

object DeepLinkAnalyzer {

    private const val TAG = "DeepLinkAnalysis"

    fun requestNativeLanding(fullUrl: String?, extParams: String?, extCkwhere: String?, listener: OnFinishedListener) {
        LogUtil.debug(TAG, "======================================================")
        LogUtil.debug(TAG, "External Deeplink Analysis (requestNativeLanding[REQ])")
        LogUtil.debug(TAG, "======================================================")
        // A null or empty URL stops here, with no request and no listener call.
        if (fullUrl.isNullOrEmpty()) {
            return
        }

        LogUtil.debug(TAG, "++ fullUrl : $fullUrl")
        LogUtil.debug(TAG, "++ extParams : " + extParams)
        LogUtil.debug(TAG, "++ extCkwhere : " + extCkwhere)

        var retUri: Uri = Uri.parse(fullUrl)
        // Both start as the raw inputs and change only when resolveTargetUri finds a nested
        // target.
        var totalExtParams: String? = extParams

        // url 파라메터 만큼, fullUrl, totalExtParams 를 갱신해준다.
        resolveTargetUri(retUri, extParams) { uri: Uri, params: String? ->
            retUri = uri
            // resolveTargetUri calls this callback directly, so retUri and totalExtParams are
            // updated before ckwhere and the push ids are read below.
            totalExtParams = params
            LogUtil.debug(TAG, "++ (update)fullUrl : $fullUrl")
            LogUtil.debug(TAG, "++ (update)totalExtParams : $extParams")
        }

        // 조회된 ckwhere 가 없으면, extCkWhere 항목을 사용한다.
        val ckwhere = resolveCkwhere(retUri.getQueryParameter("ckwhere"), extCkwhere)
        LogUtil.debug(TAG, "++ (update)ckwhere : $ckwhere")

        // The push ids come from the resolved target URI, not from the outer link.
        val pushId = retUri.getQueryParameter("pushid")
        val pushDtlId = retUri.getQueryParameter("pushdtlid")
        LogUtil.debug(TAG, "++ pushId : $pushId")
        LogUtil.debug(TAG, "++ pushDtlId : $pushDtlId")

        ReqNativeLanding().send(
            SiteParams.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            buildLandingParams(ckwhere, pushId, pushDtlId, totalExtParams),
            false, object : RequestListener.RequestCallback<ReqNativeLanding, Result>() {
                // On error the listener is never called, and the base callback decides the return
                // value.
                override fun onResultError(request: ReqNativeLanding?, response: Result): Boolean {
                    CheckerManager.checkAppLandingCkWhereAndShow(ckwhere, fullUrl)
                    return super.onResultError(request, response)
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqNativeLanding?, response: Result) {
                    CheckerManager.checkAppLandingCkWhereAndShow(ckwhere, fullUrl)
                    // In debug builds only, the ckwhere is copied to the admin helper when the
                    // current activity is MainActivity.
                    if (AppConfig.DEBUG) {
                        (SsgApplication.sActivityContext as? MainActivity)?.adminSettingHelper?.ckWhere = ckwhere
                    }
                    listener.onFinished(fullUrl)
                }
            }
        )
    }

    /**
     * Examples: (null, "ext") gives "ext", and ("", null) gives "". A non-empty ckwhere always
     * wins.
     */
    private fun resolveCkwhere(ckwhere: String?, extCkwhere: String?): String? {
        var ckwhere1 = ckwhere
        if (ckwhere1.isNullOrEmpty() && !extCkwhere.isNullOrEmpty()) {
            LogUtil.infoDefault("++ (ckwhere parameter is not exists, using extCkwhere instead.)")
            ckwhere1 = extCkwhere
        }
        return ckwhere1
    }

    // Follows a "url" or "retURL" query parameter to the target uri and appends its query to the extra params.
    private fun resolveTargetUri(inUri: Uri, extParams: String?, result: BinaryFunction<in Uri, in String?, Unit>) {
        var extParams1: String? = extParams
        var inUri1: Uri = inUri
        val url = inUri1.getQueryParameter("url")
        val retURL = inUri1.getQueryParameter("retURL")
        // url is checked first, so when both are present retURL is ignored. Only one level of
        // nesting is followed.
        if (!url.isNullOrEmpty()) {
            LogUtil.info(TAG, "++ (URL parameter exists)")
            val queryParams = getUrlQueryParams(inUri1, "url")
            extParams1 = extParams1.appendQuery(queryParams)
            inUri1 = Uri.parse(url)
        } else if (!retURL.isNullOrEmpty()) {
            LogUtil.info(TAG, "++ (retUrl parameter exists)")
            val queryParams = getUrlQueryParams(inUri1, "retUrl")
            extParams1 = extParams1.appendQuery(queryParams)
            inUri1 = Uri.parse(retURL)
        }
        result.invoke(inUri1, extParams1)
    }

    /**
     * Joins query strings with '&'. (null or "", "b=2") gives "b=2", and ("a=1", "b=2") gives
     * "a=1&b=2".
     */
    fun String?.appendQuery(param: String?): String? {
        if (this == null || this.isEmpty()) {
            return param
        }
        return "$this&$param"
    }

    /**
     * The fixed keys go in first, then the trimmed key=value pairs from the extra params. Example:
     * "a=1&b=&c&d=e=f" adds only a=1. b has an empty value, c has no '=', and d splits into three
     * parts.
     */
    private fun buildLandingParams(ckwhere: String?, pushId: String?, pushDtlId: String?, totalExtParams: String?): RequestParams {
        val params = RequestParams.create()
        if (!ckwhere.isNullOrEmpty()) {
            params.put("ckwhere", ckwhere)
        }
        if (!pushId.isNullOrEmpty()) {
            params.put("pushid", pushId)
        }
        if (!pushDtlId.isNullOrEmpty()) {
            params.put("pushdtlid", pushDtlId)
        }
        if (!totalExtParams.isNullOrEmpty()) {
            val parameterPairs: List<String> = totalExtParams.split("&")
            for (keyValue in parameterPairs) {
                val pair: List<String> = keyValue.split("=")
                if (pair.size == 2) {
                    val key = pair[0].trim()
                    val value = pair[1].trim()
                    LogUtil.debug(TAG, "++ key : $key")
                    LogUtil.debug(TAG, "++ value : $value")
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, value)
                    }
                }
            }
        }
        return params
    }
}
