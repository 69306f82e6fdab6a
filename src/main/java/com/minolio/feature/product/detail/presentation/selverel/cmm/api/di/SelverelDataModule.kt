/*
 * Wires the Selverel data layer by hand: provideSelverelHairSource yields a remote data source,
 * which callers hand to provideSelverelHairRepository to build the repository.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.di

import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelDataSource
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.remote.RemoteSelverelDataSource

object SelverelDataModule {
    fun provideSelverelHairRepository(dataSource: SelverelDataSource): SelverelRepository {
        return SelverelRepository(dataSource)
    }

    /**
     * Each call builds a new instance; nothing is cached or shared between calls.
     */
    fun provideSelverelHairSource(): SelverelDataSource {
        return RemoteSelverelDataSource()
    }
}
