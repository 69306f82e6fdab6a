package unnamed

import java.lang.ref.WeakReference

/**
 * A small wrapper class to use as a map key for [ClassLoader] references.
 *
 * The class holds a weak reference to the [ClassLoader] and remembers the identity
 * hash code of the class loader, so the hash code stays the same after the
 * reference has been GC-ed. Two keys are equal when they point to the same
 * [ClassLoader] instance.
 */
class ClassLoaderKey(classLoader: ClassLoader) {
    val identityHash: Int
    val classLoaderRef: WeakReference<ClassLoader>
    var temporaryStrongRef: ClassLoader?

    init {
        // Captured up front so hashCode stays stable after the loader is collected.
        identityHash = System.identityHashCode(classLoader)
        classLoaderRef = WeakReference(classLoader)
        temporaryStrongRef = classLoader
    }

    /**
     * Referents are compared by identity; once both references are cleared, any two keys compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        (other is ClassLoaderKey) && (classLoaderRef.get() === other.classLoaderRef.get())

    override fun hashCode(): Int = identityHash

    override fun toString(): String {
        val value: ClassLoader? = classLoaderRef.get()
        return value?.toString()?: "<null>"
    }
}
