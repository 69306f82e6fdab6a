// Stand-in for the INISafeFido FIDO SDK's client error codes (com.lordara.fido.constant.ErrorCode in
// the app's code); not served by any registry. Only the codes this stand-in reports and the message
// look-up the app calls.
package com.lordara.fido.constant

object ErrorCode {
    const val NO_AUTHENTICATOR = 1
    const val INVALID_REQUEST = 2

    @JvmStatic
    fun getMessage(code: Int): String = when (code) {
        NO_AUTHENTICATOR -> "No FIDO authenticator is available in this build."
        INVALID_REQUEST -> "The FIDO request message is empty."
        else -> "FIDO client error ($code)."
    }
}
