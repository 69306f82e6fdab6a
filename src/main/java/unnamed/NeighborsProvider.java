/*
 * Gives GraphSearch the neighbours of a node by casting it to ClassDescriptor and passing it to
 * MappingUtils.neighborsOf.
 */
package unnamed;

public class NeighborsProvider implements GraphSearch.Neighbors {
    public static final NeighborsProvider INSTANCE = new NeighborsProvider();

    @Override
    public Iterable getNeighbors(Object from) {
        return MappingUtils.neighborsOf((ClassDescriptor) from);
    }
}
