package unnamed;

/**
 * Neighbor function that delegates to {@link Dispatcher#neighborsOf}.
 */
public class DescriptorNeighbors implements GraphTraversal.NeighborFunction {
  /**
   * Holds no state, so this single shared instance serves every traversal.
   */
  public static final DescriptorNeighbors INSTANCE = new DescriptorNeighbors();

  @Override
  public Iterable getNeighbors(Object node) {
    // Any node that is not a CallableDescriptor4 fails here with ClassCastException.
    return Dispatcher.neighborsOf((CallableDescriptor4) node);
  }
}
