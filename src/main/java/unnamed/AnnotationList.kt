/*
 * Wraps a list of annotation descriptors as Annotations, passing emptiness checks, iteration and
 * string form straight to the list.
 */
package unnamed

class AnnotationList(private val annotations: List<AnnotationDescriptor>) : Annotations {
    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString() = annotations.toString()
}
