/*
 * Supplies a SelverelDataSource from SelverelDataModule with no inputs, and every create() call
 * returns the one shared factory held by InstanceHolder.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.di;

import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SelverelDataModule_ProvideSelverelHairSourceFactory implements Factory<SelverelDataSource> {
  @Override
  public SelverelDataSource get() {
    // The module is called on each get(), so sharing the factory does not mean sharing the source.
    return provideSelverelHairSource();
  }

  public static SelverelDataModule_ProvideSelverelHairSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelverelDataSource provideSelverelHairSource() {
    return Preconditions.checkNotNullFromProvides(SelverelDataModule.INSTANCE.provideSelverelHairSource());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this on first use of InstanceHolder, so no locking is needed.
     */
    static final SelverelDataModule_ProvideSelverelHairSourceFactory INSTANCE = new SelverelDataModule_ProvideSelverelHairSourceFactory();

    private InstanceHolder() {}
  }
}
