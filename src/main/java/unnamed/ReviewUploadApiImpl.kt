/*
 * Implements ReviewUploadApi and switches sendRequest onto the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ReviewUploadApiImpl : ReviewUploadApi {
    override suspend fun sendRequest(requestBody: RequestBody?): Any {
        return withContext(Dispatchers.IO) {
        }
    }
}
