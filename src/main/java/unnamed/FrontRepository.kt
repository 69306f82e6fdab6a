package unnamed

import okhttp3.RequestBody

interface FrontRepository {
    /**
     * Sends the body (which may be null) and returns the untyped result of the request.
     */
    suspend fun upload(body: RequestBody?): Any?
}
