// Stand-in for the INISafeFido FIDO SDK's server status codes (com.lordara.fido.constant.ServerCode in
// the app's code); not served by any registry. The messages follow the status codes of the FIDO UAF
// protocol (1200 OK ... 1500 internal server error).
package com.lordara.fido.constant

object ServerCode {
    @JvmStatic
    fun getMessage(code: Long): String = when (code) {
        1200L -> "OK"
        1202L -> "Accepted"
        1400L -> "Bad Request"
        1401L -> "Unauthorized"
        1403L -> "Forbidden"
        1404L -> "Not Found"
        1408L -> "Request Timeout"
        1480L -> "Unknown AAID"
        1481L -> "Unknown KeyID"
        1490L -> "Channel Binding Refused"
        1491L -> "Request Invalid"
        1492L -> "Unacceptable Authenticator"
        1493L -> "Revoked Authenticator"
        1494L -> "Unacceptable Key"
        1495L -> "Unacceptable Algorithm"
        1496L -> "Unacceptable Attestation"
        1497L -> "Unacceptable Client Capabilities"
        1498L -> "Unacceptable Content"
        1500L -> "Internal Server Error"
        else -> "FIDO server status $code"
    }
}
