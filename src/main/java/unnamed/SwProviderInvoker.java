package unnamed;

/** Defers a call to {@link ScreenOwner.Provider#supply} until invoked. */
public class SwProviderInvoker implements Producer {

  public final ScreenOwner.Provider provider;

  public SwProviderInvoker(ScreenOwner.Provider provider) {
    this.provider = provider;
  }

  /**
   * Each call runs ScreenOwner.Provider.supply again with the stored provider.
   */
  @Override
  public Object invoke() {
    return ScreenOwner.Provider.supply(provider);
  }
}
