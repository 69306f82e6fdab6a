/*
 * Wraps a class descriptor as a typed element whose type is the descriptor's default type, and
 * links each wrapper to a root wrapper. Equality and hashing use only the descriptor, so wrappers
 * with different roots still compare equal.
 */
package unnamed

open class ClassTypeWrapper(descriptor: ClassDescriptor, root: ClassTypeWrapper?) : TypedElement, ClassDescriptorProvider {
    val descriptor: ClassDescriptor
    val root: ClassTypeWrapper
    val originalDescriptor: ClassDescriptor
    override val type: AnnotatedTypeBase
        get() = descriptor.defaultType

    final override fun getClassDescriptor(): ClassDescriptor {
        return descriptor
    }

    init {
        this.descriptor = descriptor
        // Without a given root, the wrapper is its own root.
        this.root =  root ?: this
        this.originalDescriptor =descriptor
    }

    override fun equals(other: Any?): Boolean{
        // A null or non-wrapper argument compares the descriptor against null, which gives false.
        val wra = other as? ClassTypeWrapper
        return this.descriptor == wra?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
