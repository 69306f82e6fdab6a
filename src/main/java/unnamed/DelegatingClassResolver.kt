/*
 * Forwards each class lookup to a resolver that must be assigned before first use.
 */
package unnamed

class DelegatingClassResolver : ClassResolver {
    lateinit var resolver: JavaClassResolver
    override fun resolveClass(javaClass: LightClassDescriptor): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
