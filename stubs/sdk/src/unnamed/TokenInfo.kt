// Stand-in for the Kakao SDK v2's OAuth token (com.kakao.sdk:v2-auth), which the app's copied SDK code names unnamed.TokenInfo; not served by any registry; only the members this app calls.
package unnamed

/** An issued Kakao token; only the access token is read. */
data class TokenInfo(val accessToken: String)
