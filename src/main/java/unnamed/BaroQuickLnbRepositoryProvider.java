/*
 * Dagger factory that builds a BaroQuickLnbApi. On each call, get pulls a BaroQuickLnbDataSource
 * from the held provider and passes it to the singleton module's provide method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaroQuickLnbRepositoryProvider implements Factory<BaroQuickLnbApi> {
  public final Provider<BaroQuickLnbDataSource> provider;

  public BaroQuickLnbRepositoryProvider(Provider<BaroQuickLnbDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public BaroQuickLnbApi get() {
    return provideBaroQuickLnbRepository(provider.get());
  }

  public static BaroQuickLnbRepositoryProvider create(Provider<BaroQuickLnbDataSource> provider) {
    return new BaroQuickLnbRepositoryProvider(provider);
  }

  public static BaroQuickLnbApi provideBaroQuickLnbRepository(BaroQuickLnbDataSource provider) {
    // Throws instead of returning null if the module's provide method yields null.
    return Preconditions.checkNotNullFromProvides(BaroQuickLnbModule.INSTANCE.provideBaroQuickLnbRepository(provider));
  }
}
