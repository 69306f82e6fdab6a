/*
 * Rebuilds the request so it carries exactly one Authorization header with the given bearer token.
 */
package unnamed

import okhttp3.Request

fun Request.withAccessToken(accessToken: String): Request = newBuilder()
    .removeHeader("Authorization")
    .addHeader("Authorization", "Bearer $accessToken")
    .build()
