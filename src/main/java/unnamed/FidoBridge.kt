/*
 * Serves FIDO biometric requests made from a WebView's JavaScript and answers each one by calling
 * the named JS function with a JSResponse. Two process-wide lockout flags, shared by every call,
 * cut requests short with code 310 or 304. They are set from init results in recordResultCode and
 * cleared together by initBioLockout. fidoAction checks the function name, type, login and
 * lockouts, in that order, before it starts a reg, dereg or auth init request whose callback
 * replies through onFidoInitResult. fidoStatus runs the same guards, then checks the device's
 * biometric health and queries server status only when the health result is 0, posting that reply
 * to the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.environs.SsgApplication
import com.web.data.entity.WebResponseFidoAction
import com.web.data.entity.WebResponseFidoStatus
import com.web.presentation.js.JSResponse
import unnamed.JavascriptBridge as JsBridge
import unnamed.LoginChecker as CookieSync

object FidoBridge {
    /**
     * Checked before lockout304 at both entry points, so 310 is reported when both flags are set.
     */
    @JvmField
    var lockout310 = false

    @JvmField
    var lockout304 = false

    fun initBioLockout() {
        lockout310 = false
        lockout304 = false
    }

    /**
     * Changes only the 310 flag; a 304 lockout stays until initBioLockout runs.
     */
    fun setBioLockout(blocked: Boolean) {
        lockout310 = blocked
    }

    fun fidoAction(webView: WebView, type: String?, fnName: String?, msgNm: String) {
        // With no function name there is no JS callback to answer, so the request is dropped
        // without a reply; a missing type is dropped the same way.
        if (fnName == null || fnName.isEmpty()) return
        if (type == null || type.isEmpty()) return

        val response = JSResponse(WebResponseFidoAction(type), msgNm)

        // The login check comes before the lockout checks, so a logged-out user gets 101 even
        // while locked out.
        if (!CookieSync.isLogin()) {
            response.res_code = "101"
            response.res_message = FidoResultMessages.resMsg("101")
            JsBridge.returnJS(webView, fnName, response)
            return
        }

        if (lockout310) {
            response.res_code = "310"
            response.res_message = FidoResultMessages.resMsg("310")
            JsBridge.returnJS(webView, fnName, response)
            return
        }

        if (lockout304) {
            response.res_code = "304"
            response.res_message = FidoResultMessages.resMsg("304")
            JsBridge.returnJS(webView, fnName, response)
            return
        }

        // The three request types reply asynchronously. The response built above is captured and
        // filled in by the init callback.
        when (type) {
            "reg" -> {
                FidoApi.fidoInitRequest(
                    BioAuthHelper.iniSafeFido.getRegistMessage("", 2)
                ) { resCode, resMsg ->
                    onFidoInitResult(response, webView, fnName, resCode, resMsg)
                }
            }
            "dereg" -> {
                FidoApi.fidoInitRequest(
                    BioAuthHelper.iniSafeFido.getDeregistMessage("", 2)
                ) { resCode, resMsg ->
                    onFidoInitResult(response, webView, fnName, resCode, resMsg)
                }
            }
            "auth" -> {
                FidoApi.fidoInitRequest(
                    BioAuthHelper.iniSafeFido.getAuthenticateMessage("", 2)
                ) { resCode, resMsg ->
                    onFidoInitResult(response, webView, fnName, resCode, resMsg)
                }
            }
            "reset" -> {
                // Reset clears the stored registration and answers 200 at once, without a server
                // request.
                SsgPrefs.fidoReg = ""
                response.res_code = "200"
                response.res_message = FidoResultMessages.resMsg("200")
                JsBridge.returnJS(webView, fnName, response)
            }
            else -> {
                response.res_code = "300"
                response.res_message = "AA5-정의되지 않은 type 추가"
                JsBridge.returnJS(webView, fnName, response)
            }
        }
    }

    fun fidoStatus(webView: WebView, fnName: String?, msgNm: String) {
        if (fnName == null || fnName.isEmpty()) return

        if (!CookieSync.isLogin()) {
            // Every failure reply from this method reports "N" in both status fields.
            val response = JSResponse(WebResponseFidoStatus("N", "N"), msgNm)
            response.res_code = "101"
            response.res_message = FidoResultMessages.resMsg("101")
            JsBridge.returnJS(webView, fnName, response)
            return
        }

        if (lockout310 || lockout304) {
            val status = "N"
            val response = JSResponse(WebResponseFidoStatus(status, status), msgNm)
            if (lockout310) {
                response.res_code = "310"
                response.res_message = FidoResultMessages.resMsg("310")
            } else {
                response.res_code = "304"
                response.res_message = FidoResultMessages.resMsg("304")
            }
            JsBridge.returnJS(webView, fnName, response)
            return
        }

        // The health check may also answer through its callback. Its returned code decides what
        // happens next here.
        val bioResult = BioAuthHelper.getDeviceBioHealthResult(
            SsgApplication.getContext()
        ) { resCode, resMsg ->
            onBioHealthResult(msgNm, webView, fnName, resCode, resMsg)
        }

        // Results 4 and 5 clear the stored registration. Any nonzero result then stops before the
        // server query.
        if (bioResult == 4 || bioResult == 5) {
            SsgPrefs.fidoReg = ""
        }

        if (bioResult != 0) return

        val userInfo = MainMenuRepository.userInfo
        // Without user info, an empty member id is sent.
        val mbrId = userInfo?.xxMbrId ?: ""

        // The status reply goes through postResponseToMain, so the WebView is called on the main
        // thread, which Android WebView requires.
        FidoApi.fidoStat(mbrId, msgNm) { response ->
            postResponseToMain(webView, fnName, response)
        }
    }

    fun onBioHealthResult(msgNm: String, webView: WebView, fnName: String?, resCode: String, resMsg: String) {
        val response = JSResponse(WebResponseFidoStatus("N", "N"), msgNm)
        response.res_code = resCode
        response.res_message = resMsg
        JsBridge.returnJS(webView, fnName, response)
    }

    fun postResponseToMain(webView: WebView, fnName: String?, response: JSResponse) {
        // Each call creates a new Handler on the main looper just to post one reply.
        Handler(Looper.getMainLooper()).post {
            returnResponse(webView, fnName, response)
        }
    }

    fun onFidoInitResult(response: JSResponse, webView: WebView, fnName: String?, resCode: String, resMsg: String) {
        // The lockout is recorded before the reply, so any later request is refused with the same
        // code.
        recordResultCode(resCode)
        response.res_code = resCode
        response.res_message = resMsg
        JsBridge.returnJS(webView, fnName, response)
    }

    fun returnResponse(webView: WebView, fnName: String?, response: JSResponse) {
        JsBridge.returnJS(webView, fnName, response)
    }

    /**
     * Flags are only ever set to true here. Other codes leave them unchanged, and only
     * initBioLockout or setBioLockout clears them.
     */
    fun recordResultCode(resCode: String) {
        if ("310" == resCode) {
            lockout310 = true
        } else if ("304" == resCode) {
            lockout304 = true
        }
    }
}
