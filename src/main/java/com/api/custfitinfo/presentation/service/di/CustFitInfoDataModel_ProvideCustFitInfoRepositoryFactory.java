package com.api.custfitinfo.presentation.service.di;

import com.api.custfitinfo.presentation.service.datasource.ICustFitInfoDataSource;
import com.api.custfitinfo.presentation.service.repository.ICustFitInfoRepository;

import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.ProvidesPreconditions;

/**
 * Unlike the data source factory, this one holds a provider, so each create() call builds a new
 * instance.
 */
public final class CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory implements DependencyFactory<ICustFitInfoRepository> {
  private final DependencyProvider<ICustFitInfoDataSource> dataSourceProvider;

  private CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory(
      DependencyProvider<ICustFitInfoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ICustFitInfoRepository get() {
    // The data source is fetched on every get(), so each repository gets whatever the provider
    // yields at that moment.
    return provideCustFitInfoRepository(dataSourceProvider.get());
  }

  public static CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory create(
      DependencyProvider<ICustFitInfoDataSource> dataSourceProvider) {
    return new CustFitInfoDataModel_ProvideCustFitInfoRepositoryFactory(dataSourceProvider);
  }

  public static ICustFitInfoRepository provideCustFitInfoRepository(ICustFitInfoDataSource dataSource) {
    // A null repository from the module fails here instead of being injected.
    return ProvidesPreconditions.checkNotNullFromProvides(CustFitInfoDataModel.INSTANCE.provideCustFitInfoRepository(dataSource));
  }
}
