package unnamed

/**
 * Each call suspends and wraps a nullable payload, so callers must check both the Resource state
 * and null.
 */
interface ProductRemoteSource {
    suspend fun fetchDetail(prodId: String, channelId: String): Resource<PDItemResponseDto?>
    suspend fun fetchItems(prodId: String, channelId: String, clickType: String, destination: String): Resource<PDCalcResponseDto?>
    suspend fun fetchConfig(): Resource<PDCmWebProdConfigResponseDto?>
    suspend fun submitOrder(prodType: String, reviewId: String, cartType: String, uitemId: String, qty: String, cartId: String, orderType: String): Resource<PDEvtCouponInsertResponseDto?>
}
