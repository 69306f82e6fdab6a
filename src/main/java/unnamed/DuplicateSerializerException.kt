/*
 * IllegalArgumentException whose secondary constructor writes a message naming both the concrete
 * and base ClassRef.
 */
package unnamed

internal class DuplicateSerializerException(msg: String) : IllegalArgumentException(msg) {
    constructor(baseClass: ClassRef<*>, concreteClass: ClassRef<*>) : this(
        "Serializer for $concreteClass already registered in the scope of $baseClass")
}
