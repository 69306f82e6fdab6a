/*
 * Interface extending cq3 with a read-only underlyingConstructorDescriptor of type q23.
 */
package unnamed

interface q9k : cq3 {
    val underlyingConstructorDescriptor: q23
}
