/*
 * Creates the search key source and wraps a given source in SearchKeyInModuleRepository.
 */
package unnamed

object SearchKeyModule {
    fun provideSearchKeyInModuleSource(): SearchKeyInRepository2 {
        return SearchKeyInRepository()
    }

    fun provideSearchKeyInModuleRepository(source: SearchKeyInRepository2): SearchKeyInRepository3 {
        return SearchKeyInModuleRepository(source)
    }
}
