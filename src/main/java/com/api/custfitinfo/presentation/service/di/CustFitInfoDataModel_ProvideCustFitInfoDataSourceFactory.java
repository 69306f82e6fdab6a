/*
 * Dagger factory that obtains the customer fit info data source from CustFitInfoDataModel. create
 * returns one shared instance held in a lazily initialized holder class, and every get calls the
 * module again without caching.
 */
package com.api.custfitinfo.presentation.service.di;

import com.api.custfitinfo.presentation.service.datasource.ICustFitInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustFitInfoDataModel_ProvideCustFitInfoDataSourceFactory implements Factory<ICustFitInfoDataSource> {
  @Override
  public ICustFitInfoDataSource get() {
    return provideCustFitInfoDataSource();
  }

  public static CustFitInfoDataModel_ProvideCustFitInfoDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICustFitInfoDataSource provideCustFitInfoDataSource() {
    // Throws if the module returns null, so consumers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(CustFitInfoDataModel.INSTANCE.provideCustFitInfoDataSource());
  }

  public static final class InstanceHolder {
    static final CustFitInfoDataModel_ProvideCustFitInfoDataSourceFactory INSTANCE = new CustFitInfoDataModel_ProvideCustFitInfoDataSourceFactory();

    private InstanceHolder() {
    }
  }
}
