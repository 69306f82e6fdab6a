/*
 * Singleton producer whose invoke returns the result of calling SnapshotSource.create.
 */
package unnamed;

public class SnapshotSupplier implements Producer {
  public static final SnapshotSupplier INSTANCE = new SnapshotSupplier();

  @Override public Object invoke() {
    return SnapshotSource.create();
  }
}
