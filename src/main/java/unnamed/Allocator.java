/*
 * Supplies a BufferAccessor for a requested capacity, leaving the allocation strategy to
 * implementations.
 */
package unnamed;

public interface Allocator {
    BufferAccessor allocate(int _capacity);
}
