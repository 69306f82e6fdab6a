/*
 * Returns the descriptor that wins the visibility comparison in a non-empty collection; ties and
 * incomparable pairs keep the earlier element.
 */
package unnamed

fun <D : CallableDescriptor> findMemberWithMaxVisibility(descriptors: Collection<D>): D {
    assert(descriptors.isNotEmpty())
    var mostVisibleMember: D? = null
    for (next in descriptors) {
        if (mostVisibleMember == null ||
            (Visibilities.compare(mostVisibleMember.getVisibility(), next.getVisibility()) ?: 0) < 0
        ) {
            mostVisibleMember = next
        }
    }
    return mostVisibleMember!!
}
