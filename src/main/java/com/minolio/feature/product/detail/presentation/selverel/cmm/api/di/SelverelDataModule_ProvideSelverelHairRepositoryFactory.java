/*
 * Supplies a SelverelRepository to Dagger by taking a SelverelDataSource from its provider and
 * passing it to SelverelDataModule's provideSelverelHairRepository. Instances come only from
 * create(), and the static method lets callers build a repository without a factory.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.di;

import dagger.internal.Provider;
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelDataSource;
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SelverelDataModule_ProvideSelverelHairRepositoryFactory implements Factory<SelverelRepository> {
  private final Provider<SelverelDataSource> selverelHairSourceProvider;

  private SelverelDataModule_ProvideSelverelHairRepositoryFactory(
      Provider<SelverelDataSource> selverelHairSourceProvider) {
    this.selverelHairSourceProvider = selverelHairSourceProvider;
  }

  @Override
  public SelverelRepository get() {
    // Asks the provider for a source on every call, so each get() returns whatever the module
    // builds from that source.
    return provideSelverelHairRepository(selverelHairSourceProvider.get());
  }

  public static SelverelDataModule_ProvideSelverelHairRepositoryFactory create(
      Provider<SelverelDataSource> selverelHairSourceProvider) {
    return new SelverelDataModule_ProvideSelverelHairRepositoryFactory(selverelHairSourceProvider);
  }

  public static SelverelRepository provideSelverelHairRepository(SelverelDataSource selverelHairSource) {
    // checkNotNullFromProvides throws rather than let a null from the module reach the code that
    // receives the repository.
    return Preconditions.checkNotNullFromProvides(SelverelDataModule.INSTANCE.provideSelverelHairRepository(selverelHairSource));
  }
}
