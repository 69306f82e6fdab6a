/*
 * Suspending send of a nullable OkHttp body, returning an untyped result.
 */
package unnamed

import okhttp3.RequestBody

interface ReviewUploadApi {
	suspend fun sendRequest(body: RequestBody?) : Any?
}
