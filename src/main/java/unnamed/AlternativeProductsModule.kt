/*
 * Builds the alternative-products data source, then a repository wrapping whatever source is
 * passed in.
 */
package unnamed

object AlternativeProductsModule {
    fun provideAlternativeProductsDataSource(): AlternativeProductsSource {
        return AlternativeProductsDataSourceImpl()
    }

    fun provideAlternativeProductsRepository(dataSource: AlternativeProductsSource): AlternativeProductApi {
        return AlternativeProductsRepositoryImpl(dataSource)
    }
}
