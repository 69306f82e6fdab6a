/*
 * Declares four overloads of a suspending requestData, differing only in which identifiers they
 * take, and each returns Any.
 */
package unnamed

interface RequestSource {
    suspend fun requestData(
            itemId: String,
            siteNo: String,
            dispSiteNo: String,
            saleStrNo: String,
            advertBidId: String,
            advertExtensTeryDivCd : String,
            itemRegDivCd : String): Any

    suspend fun requestData(siteNo: String, itemId: String): Any

    suspend fun requestData(siteNo: String, itemId: String, saleStrNo: String, advertBidId: String): Any

    suspend fun requestData(): Any
}
