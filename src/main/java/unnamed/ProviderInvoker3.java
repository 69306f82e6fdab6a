package unnamed;

/**
 * Defers a call to {@link SessionManager2.SessionBuilder#supply} until invoked.
 */
public class ProviderInvoker3 implements Producer {

  public final SessionManager2 provider;

  public ProviderInvoker3(SessionManager2 provider) {
    this.provider = provider;
  }

  /**
   * Every call runs SessionBuilder.supply again with the same SessionManager2; nothing is cached.
   */
  @Override
  public Object invoke() {
    return SessionManager2.SessionBuilder.supply(provider);
  }
}
