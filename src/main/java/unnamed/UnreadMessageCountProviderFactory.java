package unnamed;

/**
 * The factory is stateless, so one instance serves all callers. It is created on first use of
 * InstanceHolder.
 */
public final class UnreadMessageCountProviderFactory implements BindingFactory<UnreadMessageCountDataSource> {
  public static final class InstanceHolder {
    public static final UnreadMessageCountProviderFactory INSTANCE = new UnreadMessageCountProviderFactory();
  }

  public static UnreadMessageCountProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadMessageCountDataSource provideUnreadMessageCountDataSource() {
    // Each call asks the module again. Nothing is cached here.
    return ProvisionChecks.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUnreadMessageCountDataSource());
  }

  @Override
  public UnreadMessageCountDataSource get() {
    return provideUnreadMessageCountDataSource();
  }
}
