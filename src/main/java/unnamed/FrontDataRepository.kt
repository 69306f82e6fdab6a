/*
 * Passes an upload request body, which may be null, to the upload API and returns its result
 * unchanged.
 */
package unnamed

import okhttp3.RequestBody
import unnamed.ReviewUploadApi as RequestBodyLoader
import unnamed.ReviewUploadApiImpl as FrontDataSource

class FrontDataRepository : FrontRepository {
    private val dataSource: RequestBodyLoader = FrontDataSource()

    override suspend fun upload(body: RequestBody?): Any? {
        return dataSource.sendRequest(body = body)
    }
}
