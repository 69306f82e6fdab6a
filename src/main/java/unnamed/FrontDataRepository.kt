package unnamed

import okhttp3.RequestBody

class FrontDataRepository : FrontRepository {
    /**
     * Each repository creates its own data source; none is injected.
     */
    private val dataSource: RequestBodyLoader = FrontDataSource()

    override suspend fun upload(body: RequestBody?): Any? {
        return dataSource.sendRequest(body = body)
    }
}
