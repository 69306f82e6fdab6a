package unnamed

/**
 * An error the Kakao auth server answered with; reason is its error code.
 */
data class AuthServerError(val reason: AuthServerErrorReason, override val msg: String) : KakaoSdkError(msg)

/**
 * The auth server error codes the app tells apart: an invalid grant means the refresh token no
 * longer works.
 */
enum class AuthServerErrorReason {
    InvalidGrant
}
