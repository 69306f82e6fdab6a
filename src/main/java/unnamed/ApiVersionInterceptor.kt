/*
 * Puts every outgoing OkHttp request path under a versioned API prefix, unless the path already
 * matches the versioned pattern. The version number comes from the mutable version field, which is
 * read again for each request.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApiVersionInterceptor : Interceptor {
    var version: Int = -1

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val path = request.url.toUri().path
        // A match anywhere in the path, such as /dp/api/v3/items, sends the request on unchanged.
        // The pattern ends with a slash, so a path that stops right after the version segment does
        // not match.
        if (Regex(VALIDATION_REGEX).containsMatchIn(path)) {
            return chain.proceed(request)
        } else {
            val newUrl = request.url.newBuilder()
            val pathSegments = request.url.pathSegments
            // replace endpoint
            for (i in pathSegments.indices.reversed()) {
                newUrl.removePathSegment(i)
            }

            newUrl.addPathSegment("dp")
            newUrl.addPathSegment("api")
            newUrl.addPathSegment("v$version")
            // The original segments are added back after the prefix, so with version 2, /items/1
            // becomes /dp/api/v2/items/1.
            for (pathSegment in pathSegments) {
                newUrl.addPathSegment(pathSegment)
            }
            return chain.proceed(request.newBuilder().url(newUrl.build()).build())
        }
    }

    companion object {
        const val VALIDATION_REGEX = "/dp/api/v([0-9]+)/"
    }
}
