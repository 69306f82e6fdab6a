// Stand-in for the INISafeFido FIDO (UAF) client SDK's entry point, which the app's code knows as
// com.lordara.fido.INISafeFido; not served by any registry. Only the members this app calls. It has no
// authenticator: it never registers, verifies or authenticates anyone, and every request it is handed
// ends in onError.
package com.lordara.fido

import android.content.Context
import com.lordara.fido.constant.ErrorCode
import org.json.JSONObject

class INISafeFido(context: Context) {
    private val appContext: Context = context.applicationContext ?: context
    private var pendingListener: OnINISafeFidoListener? = null

    /** Receives the steps of one FIDO operation started by [request]. */
    abstract class OnINISafeFidoListener {
        abstract fun onVerifyReady()

        abstract fun onVerifyFail(failCount: Int)

        abstract fun onRegistrationResponse(uafResponse: String)

        abstract fun onAuthenticationResponse(uafResponse: String)

        abstract fun onDeregistrationResponse()

        abstract fun onError(errorCode: Int)
    }

    fun getRegistMessage(userName: String, requestType: Int): String = buildMessage(OP_REG, userName, requestType)

    fun getDeregistMessage(userName: String, requestType: Int): String = buildMessage(OP_DEREG, userName, requestType)

    fun getAuthenticateMessage(userName: String, requestType: Int): String = buildMessage(OP_AUTH, userName, requestType)

    /** Takes the server's UAF request; without an authenticator the listener gets [ErrorCode.NO_AUTHENTICATOR]. */
    fun request(uafRequest: String?, listener: OnINISafeFidoListener) {
        pendingListener = listener
        val code = if (uafRequest.isNullOrEmpty()) ErrorCode.INVALID_REQUEST else ErrorCode.NO_AUTHENTICATOR
        pendingListener = null
        listener.onError(code)
    }

    /** Drops the operation in progress, if any; its listener hears nothing more. */
    fun cancel() {
        pendingListener = null
    }

    private fun buildMessage(operation: String, userName: String, requestType: Int): String =
        JSONObject()
            .put("op", operation)
            .put("userName", userName)
            .put("requestType", requestType)
            .put("appId", appContext.packageName)
            .toString()

    companion object {
        private const val OP_REG = "Reg"
        private const val OP_DEREG = "Dereg"
        private const val OP_AUTH = "Auth"

        /** Settings the real SDK applies to its biometric prompt; kept here, used by nothing in this stand-in. */
        var verifyTryLimit: Int = 0
            private set
        var shouldCheckBiometricKeyInvalidated: Boolean = true
            private set
        var useLegacyFingerprintApi: Boolean = false
            private set
        var biometricPromptTitle: String = ""
            private set
        var biometricPromptSubtitle: String = ""
            private set
        var biometricPromptDescription: String = ""
            private set

        @JvmStatic
        fun setVerifyTryLimit(limit: Int) {
            verifyTryLimit = limit
        }

        @JvmStatic
        fun setShouldCheckBiometricKeyInvalidated(check: Boolean) {
            shouldCheckBiometricKeyInvalidated = check
        }

        @JvmStatic
        fun setUseLegacyFingerprintApi(use: Boolean) {
            useLegacyFingerprintApi = use
        }

        @JvmStatic
        fun setBiometricPrompt(title: String, subtitle: String, description: String) {
            biometricPromptTitle = title
            biometricPromptSubtitle = subtitle
            biometricPromptDescription = description
        }
    }
}
