/*
 * Wires the remote data source into the repository implementation for category modules.
 */
package unnamed

object CategoryModuleProvider {
    fun provideCategoryModuleSource(): CategoryModuleRepository = RemoteCategoryModuleDataSource()

    fun provideCategoryModuleRepository(source: CategoryModuleRepository): CategoryModuleLoader = CategoryModuleRepositoryImpl(source)
}
