/*
 * Supplies a DynamicMessageRepository to the Dagger graph. get takes a DynamicMessageService from
 * the injected provider and passes it to the static provideDynamicMessageRepository. That method
 * asks DynamicMessageModule.INSTANCE to build the repository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicMessageRepositoryProvider implements Factory<DynamicMessageRepository> {
  public final Provider<DynamicMessageService> provider;

  public DynamicMessageRepositoryProvider(
      Provider<DynamicMessageService> dynamicMessageServiceProvider) {
    this.provider = dynamicMessageServiceProvider;
  }

  @Override
  public DynamicMessageRepository get() {
    // The service is fetched again on every call, so whether instances are shared depends on how
    // that provider is scoped.
    return provideDynamicMessageRepository(provider.get());
  }

  public static DynamicMessageRepositoryProvider create(
      Provider<DynamicMessageService> dynamicMessageServiceProvider) {
    return new DynamicMessageRepositoryProvider(dynamicMessageServiceProvider);
  }

  public static DynamicMessageRepository provideDynamicMessageRepository(
      DynamicMessageService dynamicMessageService) {
    // Throws if the module returns null, so a null repository is never handed on to injection.
    return Preconditions.checkNotNullFromProvides(DynamicMessageModule.INSTANCE.provideDynamicMessageRepository(dynamicMessageService));
  }
}
