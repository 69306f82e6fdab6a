/*
 * Single-method interface that turns a LightClassDescriptor into a nullable ClassDescriptor.
 */
package unnamed

public fun interface ClassResolver {
    public fun resolveClass(descriptor: LightClassDescriptor): ClassDescriptor?
}
