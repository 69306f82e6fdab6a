package unnamed;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicMessageRepositoryProvider implements DependencyFactory<DynamicMessageRepository> {
  public final DependencySource<DynamicMessageService> provider;

  public DynamicMessageRepositoryProvider(
      DependencySource<DynamicMessageService> dynamicMessageServiceProvider) {
    this.provider = dynamicMessageServiceProvider;
  }

  @Override
  public DynamicMessageRepository get() {
    // Each get() fetches a service from the source and builds a new repository through the module.
    // Nothing is cached here.
    return provideDynamicMessageRepository(provider.get());
  }

  public static DynamicMessageRepositoryProvider create(
      DependencySource<DynamicMessageService> dynamicMessageServiceProvider) {
    return new DynamicMessageRepositoryProvider(dynamicMessageServiceProvider);
  }

  public static DynamicMessageRepository provideDynamicMessageRepository(
      DynamicMessageService dynamicMessageService) {
    // The module's result passes through checkNotNullFromProvides before being returned.
    return NullChecks.checkNotNullFromProvides(DynamicMessageModule.INSTANCE.provideDynamicMessageRepository(dynamicMessageService));
  }
}
