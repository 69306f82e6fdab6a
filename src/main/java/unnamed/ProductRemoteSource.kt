package unnamed

/**
 * Each call suspends and returns the request's untyped result, which may be null.
 */
interface ProductRemoteSource {
    suspend fun fetchDetail(prodId: String, channelId: String): Any?
    suspend fun fetchItems(prodId: String, channelId: String, clickType: String, destination: String): Any?
    suspend fun fetchConfig(): Any?
    suspend fun submitOrder(prodType: String, reviewId: String, cartType: String, uitemId: String, qty: String, cartId: String, orderType: String): Any?
}
