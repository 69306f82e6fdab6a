/*
 * Creates the category selection remote source and wraps a given source in the repository
 * implementation.
 */
package unnamed

object CategorySelectionModule {
    fun provideCategorySelectionRepository(source: CategorySelectionApi): CategorySelectionApi2 = CategorySelectionRepositoryImpl(source)

    fun provideCategorySelectionSource(): CategorySelectionApi = CategorySelectionRemoteDataSource()
}
