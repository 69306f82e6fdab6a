package unnamed

/**
 * The kind of a class (class, interface, enum class or entry, annotation class, object) in
 * kotlin-reflect's descriptor model, which the copies of its internals in this package build on.
 */
typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
