package unnamed;

/**
 * Defers a call to {@link ZtService#supply} until invoked.
 */
public class DelegatingSupplier implements Producer {

  public final ZtService owner;

  public DelegatingSupplier(ZtService owner) {
    this.owner = owner;
  }

  /**
   * Each call runs ZtService.supply again; nothing is cached here.
   */
  @Override
  public Object invoke() {
    return ZtService.supply(owner);
  }
}
