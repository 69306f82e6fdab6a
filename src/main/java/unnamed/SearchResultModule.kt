/*
 * Builds the search result layer by hand: a remote data source, and a repository around the given
 * source.
 */
package unnamed

import unnamed.SearchResultApi as SearchResultDataSource
import unnamed.SearchResultService as SearchRepository
import unnamed.SearchResultRepositoryImpl as SearchRepositoryImpl

object SearchResultModule {

    fun provideSearchResultDataSource(): SearchResultDataSource {
        // Each call returns a new instance; nothing is cached.
        return RemoteSearchResultDataSource()
    }

    fun provideSearchResultRepository(
        source: SearchResultDataSource
    ): SearchRepository {
        return SearchRepositoryImpl(source)
    }
}
