/*
 * Dagger factory for the customer fit info repository. On each get it asks its provider for a data
 * source and passes that to CustFitInfoDataModel, so any scoping comes from the provider.
 */
package com.api.custfitinfo.presentation.service.di;

import com.api.custfitinfo.presentation.service.datasource.ICustFitInfoDataSource;
import com.api.custfitinfo.presentation.service.repository.ICustFitInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory implements Factory<ICustFitInfoRepository> {
  private final Provider<ICustFitInfoDataSource> dataSourceProvider;

  private CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory(
      Provider<ICustFitInfoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ICustFitInfoRepository get() {
    return provideCustFitInfoRepository(dataSourceProvider.get());
  }

  public static CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory create(
      Provider<ICustFitInfoDataSource> dataSourceProvider) {
    // Unlike the data source factory, a new factory is made on each call, because each one wraps
    // its own provider.
    return new CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory(dataSourceProvider);
  }

  public static ICustFitInfoRepository provideCustFitInfoRepository(ICustFitInfoDataSource dataSource) {
    // A null repository from the module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(CustFitInfoDataModel.INSTANCE.provideCustFitInfoRepository(dataSource));
  }
}
