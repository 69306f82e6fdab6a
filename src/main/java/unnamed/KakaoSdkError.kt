/*
 * Sealed serializable runtime exception; isInvalidTokenError treats only auth InvalidGrant or sdk
 * server InvalidToken reasons as token failures.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
sealed class KakaoSdkError(open val msg: String) : RuntimeException(msg) {

    fun isInvalidTokenError(): Boolean {
        return (this is AuthServerError && this.reason == AuthServerErrorReason.InvalidGrant) ||
                (this is SdkServerError && this.reason == SdkServerErrorReason.InvalidToken)
    }
}
