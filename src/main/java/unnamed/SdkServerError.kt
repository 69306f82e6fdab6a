package unnamed

/**
 * An error a Kakao API server answered with; reason is its error code.
 */
data class SdkServerError(val reason: SdkServerErrorReason, override val msg: String) : KakaoSdkError(msg)

/**
 * The API server error codes the app tells apart: an invalid token means the access token has
 * expired or was revoked.
 */
enum class SdkServerErrorReason {
    InvalidToken
}
