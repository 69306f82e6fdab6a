/*
 * Runs the client side of FIDO registration, authentication and status checks against the server,
 * and reports each outcome as a string result code plus message. fidoInitRequest is the entry
 * point: it sends the request data to the server and, only on status 1200, passes the returned
 * fido payload to the SDK along with a new FidoAuthListener. The SDK then calls back into that
 * listener, which sends the produced UAF response to the server through fidoRegistration or
 * fidoAuthentication. fidoStat is separate: it merges server flags with the device's registered
 * user into a JSResponse.
 */
package unnamed

import android.os.Build
import com.talmetec.fido.FidoAuthDialogFragment
import com.talmetec.fido.data.ReqFidoAuthentication
import com.talmetec.fido.data.ReqFidoRegistration
import com.talmetec.fido.data.ReqFidoRequest
import com.talmetec.fido.data.ReqFidoStat
import com.api.abcmm.result.FidoApiResult
import com.environs.SsgApplication
import com.lordara.fido.INISafeFido
import com.web.data.entity.WebResponseFidoStatus
import com.web.presentation.js.JSResponse
import retrofit2.Response
import unnamed.NetCallback.NetCallbackAdapter
import unnamed.RequestCallback.RequestCallbackAdapter

class FidoApi {
    /**
     * Bridges SDK events to resultCallback(code, message). It holds the verification dialog only
     * while it is shown, so a single instance should serve one request.
     */
    class FidoAuthListener(val resultCallback: BinaryFunction<String, String, Unit>) : INISafeFido.OnINISafeFidoListener() {
        /**
         * Stays null on API levels above P, because the dialog is only created there;
         * dismissFragment clears it again.
         */
        var fragment: FidoAuthDialogFragment? = null

        fun showFragment() {
            // The app adds its own dialog only on Android 9 and lower; on newer versions these
            // three methods do nothing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                fragment = FidoAuthDialogFragment().apply {
                    SsgApplication.sActivityContext.supportFragmentManager
                        .beginTransaction()
                        .add(this, FidoAuthDialogFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }
        }

        fun dismissFragment() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                fragment?.run {
                    // Dismisses only a fragment that is attached and not already leaving, but
                    // clears the reference either way, so a second call is a no-op.
                    if (!isRemoving && isAdded) {
                        dismissAllowingStateLoss()
                    }
                    fragment = null
                }
            }
        }

        fun showError() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                fragment?.run {
                    if (!isRemoving && isAdded) {
                        showError()
                    }
                }
            }
        }

        /**
         * A failed verification only updates the dialog and does not invoke resultCallback, so the
         * flow stays open for another try.
         */
        override fun onVerifyFail(failCount: Int) {
            showError()
        }

        override fun onRegistrationResponse(uafResponse: String) {
            // The dialog closes before the server call; the dismiss in onResultError then finds a
            // null fragment and does nothing.
            dismissFragment()
            fidoRegistration(uafResponse, object: RequestCallbackAdapter<ReqFidoRegistration, FidoApiResult>() {
                override fun onResultError(request: ReqFidoRegistration, response: FidoApiResult): Boolean {
                    dismissFragment()
                    resultCallback.invoke("400", "S[${response.code}]${response.msg}")
                    return true
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqFidoRegistration, response: FidoApiResult) {
                    // Status mapping used in all three server handlers: 1200 gives "200", -1 gives
                    // "300", 1503 gives "999", and anything else gives "400". For example, 1401
                    // yields "S[1401]" plus the text from getFidoStatusMsg.
                    val uafStatusCode = BioAuthHelper.getFidoStatusCode(response.result?.fido)
                    if (uafStatusCode == 1200L) {
                        // After a successful registration the member id is saved to preferences,
                        // with a null id stored as an empty string. If userInfo is null nothing is
                        // saved, but "200" is still reported.
                        MainMenuRepository.userInfo?.run {
                            SsgPrefs.setFidoReg(xxMbrId ?: "")
                        }
                        resultCallback.invoke("200", FidoResultMessages.resMsg("200"))
                    } else if (uafStatusCode == -1L) {
                        resultCallback.invoke("300", "AA2-[$uafStatusCode]FIDO StatusCode 값이 비정상 입니다.")
                    } else if (uafStatusCode == 1503L) {
                        resultCallback.invoke("999", FidoResultMessages.resMsg("999"))
                    } else {
                        resultCallback.invoke("400", "S[$uafStatusCode]${BioAuthHelper.getFidoStatusMsg(uafStatusCode)}")
                    }
                }
            }, object: NetCallbackAdapter<FidoApiResult>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    dismissFragment()
                    resultCallback.invoke("100", FidoResultMessages.resMsg("100"))
                }
            })
        }

        override fun onAuthenticationResponse(uafResponse: String) {
            dismissFragment()
            // The dialog was already dismissed above, so neither error handler here dismisses it
            // again.
            fidoAuthentication(uafResponse, object: RequestCallbackAdapter<ReqFidoAuthentication, FidoApiResult>() {
                override fun onResultError(request: ReqFidoAuthentication, response: FidoApiResult): Boolean {
                    resultCallback.invoke("400", "S[${response.code}]${response.msg}")
                    return true
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqFidoAuthentication, response: FidoApiResult) {
                    val uafStatusCode = BioAuthHelper.getFidoStatusCode(response.result?.fido)
                    if (uafStatusCode == 1200L) {
                        resultCallback.invoke("200", FidoResultMessages.resMsg("200"))
                    } else if (uafStatusCode == -1L) {
                        resultCallback.invoke("300", "AA3-[$uafStatusCode]FIDO StatusCode 값이 비정상 입니다.")
                    } else if (uafStatusCode == 1503L) {
                        resultCallback.invoke("999", FidoResultMessages.resMsg("999"))
                    } else {
                        resultCallback.invoke("400", "S[$uafStatusCode]${BioAuthHelper.getFidoStatusMsg(uafStatusCode)}")
                    }
                }
            }, object: NetCallbackAdapter<FidoApiResult>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    resultCallback.invoke("100", FidoResultMessages.resMsg("100"))
                }
            })
        }

        /**
         * Deregistration makes no server call: it clears the saved registration and reports "200"
         * straight away.
         */
        override fun onDeregistrationResponse() {
            dismissFragment()
            SsgPrefs.setFidoReg("")
            resultCallback.invoke("200", FidoResultMessages.resMsg("200"))
        }

        override fun onVerifyReady() {
            // The SDK signals it is ready to verify, so the dialog appears before the user's
            // biometric step.
            showFragment()
        }

        override fun onError(errorCode: Int) {
            dismissFragment()
            // Code 3 produces no callback at all, so the caller hears nothing. 33, 34 and 35 map
            // to 310, 304 and 305. Any other code, such as 7, gives "300" with "AA4[7]" plus the
            // SDK error text.
            when (errorCode) {
                3 -> {
                    // no callback for this code
                }
                33 -> {
                    resultCallback.invoke("310", FidoResultMessages.resMsg("310"))
                }
                34 -> {
                    resultCallback.invoke("304", FidoResultMessages.resMsg("304"))
                }
                35 -> {
                    resultCallback.invoke("305", FidoResultMessages.resMsg("305"))
                }
                else -> {
                    resultCallback.invoke("300", "AA4[$errorCode]${BioAuthHelper.getFidoSdkErrorMsg(errorCode)}")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun fidoInitRequest(requestData: String?, resultCallback: BinaryFunction<String, String, Unit>) {
            val req = ReqFidoRequest().apply {
                this.requestData = requestData
            }
            req.send(null, object: RequestCallbackAdapter<ReqFidoRequest, FidoApiResult>() {
                override fun onResultError(request: ReqFidoRequest, response: FidoApiResult): Boolean {
                    resultCallback.invoke("400", "S[${response.code}]${response.msg}")
                    return true
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqFidoRequest, response: FidoApiResult) {
                    val uafStatusCode = BioAuthHelper.getFidoStatusCode(response.result?.fido)
                    if (uafStatusCode == 1200L) {
                        // Each successful init builds a fresh listener around the same
                        // resultCallback, so later SDK events for this request report to the
                        // original caller.
                        BioAuthHelper.iniSafeFido
                            .request(response.result?.fido, FidoAuthListener(resultCallback))
                    } else if (uafStatusCode == -1L) {
                        resultCallback.invoke("300", "AA1-[$uafStatusCode]FIDO StatusCode 값이 비정상 입니다.")
                    } else if (uafStatusCode == 1503L) {
                        resultCallback.invoke("999", FidoResultMessages.resMsg("999"))
                    } else {
                        resultCallback.invoke("400", "S[$uafStatusCode]${BioAuthHelper.getFidoStatusMsg(uafStatusCode)}")
                    }
                }
            }, object: NetCallbackAdapter<FidoApiResult>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    // Any network failure, whatever the HTTP code, maps to "100".
                    resultCallback.invoke("100", FidoResultMessages.resMsg("100"))
                }
            })
        }

        @JvmStatic
        fun fidoStat(mbrId: String, msgNm: String,
                     resultCallback: ParamFunction<JSResponse, Unit>) {
            val callback = object: RequestCallbackAdapter<ReqFidoStat, FidoApiResult>() {
                override fun onResultError(request: ReqFidoStat, response: FidoApiResult): Boolean {
                    val webRes = JSResponse(WebResponseFidoStatus("N", "N"), msgNm)
                    webRes.apply {
                        res_code = "400"
                        res_message = "S[${response.code}]${response.msg}"
                    }
                    resultCallback.invoke(webRes)
                    return true
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqFidoStat, response: FidoApiResult) {
                    // These vals are assigned once in each branch below; Kotlin's
                    // definite-assignment check makes every branch set both the code and the
                    // message.
                    val webRes: JSResponse
                    val resCode: String
                    val resMsg: String
                    val fidoResData = response.result
                    val tgtYn = fidoResData?.tgtYn ?: ""
                    // Missing flags become empty strings, so the first branch below treats a null
                    // result like an empty member id.
                    val useYn = response.result?.useYn ?: ""
                    // Decision order: an empty mbrId or flag gives 100, and tgtYn other than "Y"
                    // gives 103. Then, if the device has a registered user who is mbrId, useYn "Y"
                    // gives 200 ("N","Y") and any other value gives 104 ("Y","N"). If the
                    // registered user is someone else, the result is 102. If the device has no
                    // registered user, the result is 200 ("Y","N").
                    val resData = if (mbrId.isEmpty() || tgtYn.isEmpty() || useYn.isEmpty()) {
                        resCode = "100"
                        resMsg = FidoResultMessages.resMsg("100")
                        WebResponseFidoStatus("N", "N")
                    } else if ("Y" != tgtYn) {
                        resCode = "103"
                        resMsg = FidoResultMessages.resMsg("103")
                        WebResponseFidoStatus("N", "N")
                    } else {
                        // For example, tgtYn "Y", useYn "Y" and no user registered on the device
                        // yields "200" with ("Y","N"), not ("N","Y").
                        if (BioAuthHelper.hasDeviceFidoRegUser()) {
                            if (BioAuthHelper.isDeviceFidoRegUserExists(mbrId)) {
                                if ("Y" == useYn) {
                                    resCode = "200"
                                    resMsg = FidoResultMessages.resMsg("200")
                                    WebResponseFidoStatus("N", "Y")
                                } else {
                                    resCode = "104"
                                    resMsg = FidoResultMessages.resMsg("104")
                                    WebResponseFidoStatus("Y", "N")
                                }
                            } else {
                                resCode = "102"
                                resMsg = FidoResultMessages.resMsg("102")
                                WebResponseFidoStatus("Y", "N")
                            }
                        } else {
                            resCode = "200"
                            resMsg = FidoResultMessages.resMsg("200")
                            WebResponseFidoStatus("Y", "N")
                        }
                    }
                    webRes = JSResponse(resData, msgNm).apply {
                        res_code = resCode
                        res_message = resMsg
                    }
                    resultCallback.invoke(webRes)
                }
            }
            ReqFidoStat().send(null, callback, object: NetCallbackAdapter<FidoApiResult>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    val webRes = JSResponse(WebResponseFidoStatus("N", "N"), msgNm)
                    webRes.apply {
                        res_code = "100"
                        res_message = FidoResultMessages.resMsg("100")
                    }
                    resultCallback.invoke(webRes)
                }
            })
        }

        @JvmStatic
        fun fidoAuthentication(uafResponse: String?, listener1: RequestCallback<ReqFidoAuthentication, FidoApiResult>,
                               listener2: NetCallback<FidoApiResult>) {
            val req = ReqFidoAuthentication().apply {
                this.uafResponse = uafResponse
            }
            req.send(null, listener1, listener2)
        }

        @JvmStatic
        fun fidoRegistration(uafResponse: String?, listener1: RequestCallback<ReqFidoRegistration, FidoApiResult>,
                             listener2: NetCallback<FidoApiResult>) {
            val req = ReqFidoRegistration().apply {
                this.uafResponse = uafResponse
            }
            req.send(null, listener1, listener2)
        }
    }
}
