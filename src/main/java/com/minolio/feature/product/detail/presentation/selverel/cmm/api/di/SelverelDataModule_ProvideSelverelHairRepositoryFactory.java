package com.minolio.feature.product.detail.presentation.selverel.cmm.api.di;

import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelDataSource;
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository;

import unnamed.ProvidesPreconditions;
import unnamed.BindingFactory;
import unnamed.InstanceProvider;

/**
 * Builds the hair repository from a data source taken from the provider on every get(); nothing is
 * cached here.
 */
public final class SelverelDataModule_ProvideSelverelHairRepositoryFactory implements BindingFactory<SelverelRepository> {
  private final InstanceProvider<SelverelDataSource> selverelHairSourceProvider;

  private SelverelDataModule_ProvideSelverelHairRepositoryFactory(
      InstanceProvider<SelverelDataSource> selverelHairSourceProvider) {
    this.selverelHairSourceProvider = selverelHairSourceProvider;
  }

  @Override
  public SelverelRepository get() {
    return provideSelverelHairRepository(selverelHairSourceProvider.get());
  }

  public static SelverelDataModule_ProvideSelverelHairRepositoryFactory create(
      InstanceProvider<SelverelDataSource> selverelHairSourceProvider) {
    return new SelverelDataModule_ProvideSelverelHairRepositoryFactory(selverelHairSourceProvider);
  }

  /**
   * Static so the module can be called without a factory instance; the result passes the provides
   * null check before it is returned.
   */
  public static SelverelRepository provideSelverelHairRepository(SelverelDataSource selverelHairSource) {
    return ProvidesPreconditions.checkNotNullFromProvides(SelverelDataModule.INSTANCE.provideSelverelHairRepository(selverelHairSource));
  }
}
