/*
 * Implements ProductRemoteSource by passing each call's arguments, unchanged and in order, to a
 * single DataRequestHandler. It returns that handler's untyped result as is.
 */
package unnamed

class MemberRepositoryImpl : ProductRemoteSource {
    /**
     * Each repository instance creates one handler, and all four methods share it.
     */
    private val dataSource = DataRequestHandler()

    override suspend fun fetchItems(arg1: String, arg2: String, arg3: String, arg4: String): Any? {
        return dataSource.requestData(arg1, arg2, arg3, arg4)
    }

    override suspend fun fetchDetail( arg1: String, arg2: String): Any? {
        return dataSource.requestData(arg1, arg2)
    }

    override suspend fun submitOrder( arg1: String, arg2: String, arg3: String, arg4: String, arg5: String, arg6: String, arg7: String): Any? {
        return dataSource.requestData(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
    }

    override suspend fun fetchConfig(): Any? {
        return dataSource.requestData()
    }
}
