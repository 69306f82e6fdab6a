/*
 * Builds the BaroQuick data layer by hand: the two provider functions each return a new data
 * source, and provideBaroQuickRepository combines a menu source and a header source into
 * BaroQuickRepositoryImpl.
 */
package unnamed

import unnamed.RemoteBrandStoreHeaderDataSource as BrandStoreHeaderDataSource

object BaroQuickDataModule {
    fun provideBaroQuickRepository(
        menuDataSource: BaroQuickMenuApi,
        headerDataSource: BrandStoreHeaderApi
    ): BaroQuickRepository {
        return BaroQuickRepositoryImpl(menuDataSource, headerDataSource)
    }

    fun provideBrandStoreHeaderDataSource(): BrandStoreHeaderApi {
        // Because of the import alias, this constructs RemoteBrandStoreHeaderDataSource.
        return BrandStoreHeaderDataSource()
    }

    fun provideBaroQuickDataSource(): BaroQuickMenuApi {
        return BaroQuickMenuDataSource()
    }
}
