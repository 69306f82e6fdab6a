package com.api.custfitinfo.presentation.service.di

import com.api.custfitinfo.presentation.service.datasource.ICustFitInfoDataSource
import com.api.custfitinfo.presentation.service.datasource.RemoteCustFitInfoDataSource
import com.api.custfitinfo.presentation.service.repository.CustFitInfoRepository
import com.api.custfitinfo.presentation.service.repository.ICustFitInfoRepository

/**
 * Provides the customer fit info (my size) data source and repository. Each call builds a new
 * instance; the generated factories decide whether one is shared.
 */
object CustFitInfoDataModel {
    fun provideCustFitInfoDataSource(): ICustFitInfoDataSource {
        return RemoteCustFitInfoDataSource()
    }

    fun provideCustFitInfoRepository(dataSource: ICustFitInfoDataSource): ICustFitInfoRepository {
        return CustFitInfoRepository(dataSource)
    }
}
