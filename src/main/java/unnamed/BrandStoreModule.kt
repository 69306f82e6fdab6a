/*
 * Supplies the brand store header data source and a header repository built on the source the
 * caller passes in.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.RemoteBrandStoreHeaderDataSource as BrandStoreHeaderApiImpl

@StabilityInferred(parameters = 1)
object BrandStoreModule {
    fun provideHeaderDataSource(): BrandStoreHeaderApi = BrandStoreHeaderApiImpl()

    fun provideBrandStoreRepository(headerDataSource: BrandStoreHeaderApi): FamilyHeaderRepository = BrandStoreHeaderRepositoryImpl(headerDataSource)
}
