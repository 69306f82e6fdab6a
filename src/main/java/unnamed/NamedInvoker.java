package unnamed;

/**
 * Defers a call to {@link TvService#supply} with a name until invoked.
 */
public class NamedInvoker implements Producer {

  public final TvService owner;
  public final String name;

  public NamedInvoker(TvService owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  /**
   * owner and name are fixed at construction; each call passes both to TvService.supply again.
   */
  @Override
  public Object invoke() {
    return TvService.supply(owner, name);
  }
}
