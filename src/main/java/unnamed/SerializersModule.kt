/*
 * Abstract lookup of serializers by class: contextual ones, optionally built from type-argument
 * serializers, and polymorphic ones under a base class, found from a value or a serialized class
 * name. dumpTo hands the contents to a ModuleCollector. Being sealed, its subclasses sit in this
 * module and package.
 */
package unnamed

public sealed class SerializersModule {
    public abstract fun <T : Any> getContextual(
        kClass: ClassRef<T>,
        typeArgumentsSerializers: List<ArrayLikeSerializer<*>> = emptyList()
    ): ArrayLikeSerializer<T>?

    @Deprecated(
        "Deprecated in favor of overload with default parameter",
        level = DeprecationLevel.HIDDEN,
        replaceWith = ReplaceWith("getContextual(kclass)")
    )
    /**
     * Hidden from source but still callable from compiled code; forwards with an empty
     * type-argument list.
     */
    public fun getContextual(kclass: ClassRef<*>): ArrayLikeSerializer<*>? =
        getContextual(kclass, emptyList())

    public abstract fun <T : Any> getPolymorphic(baseClass: ClassRef<in T>, value: T): ValueSerializer2<T>?

    public abstract fun <T : Any> getPolymorphic(
        baseClass: ClassRef<in T>,
        serializedClassName: String?
    ): ValueSerializer<T>?

    public abstract fun dumpTo(collector: ModuleCollector)

    internal abstract val hasInterfaceContextualSerializers: Boolean
}
