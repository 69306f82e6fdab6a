/*
 * Wraps a Java class and module name as a container whose members cannot be listed; equality and
 * hashing depend on the class alone, never on moduleName.
 */
package unnamed

class ClassReference(override val jClass: Class<*>,
                     @JvmField val moduleName: String) :
    JClassContainer {

    override val members: Collection<CallableMember<*>>
        get() = throw ReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
