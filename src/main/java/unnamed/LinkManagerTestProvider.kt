/*
 * Creates a LocalLinkManagerDataSource and wraps a given WebUrlTaskApi in UrlInfoTestRepository.
 */
package unnamed

object LinkManagerTestProvider {
    fun provideLinkManagerTestDataSource(): WebUrlTaskApi = LocalLinkManagerDataSource()

    fun provideLinkManagerTestRepository(source: WebUrlTaskApi): UrlInfoApi {
        return UrlInfoTestRepository(source)
    }
}
