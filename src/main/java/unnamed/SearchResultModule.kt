package unnamed

object SearchResultModule {

    /**
     * Each call builds a new remote source; nothing is cached here.
     */
    fun provideSearchResultDataSource(): SearchResultDataSource {
        return RemoteSearchResultDataSource()
    }

    fun provideSearchResultRepository(
        source: SearchResultDataSource
    ): SearchRepository {
        return SearchRepositoryImpl(source)
    }
}
