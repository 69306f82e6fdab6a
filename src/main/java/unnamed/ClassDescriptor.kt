package unnamed

/**
 * The class descriptor of kotlin-reflect's descriptor model, which the copies of its internals in
 * this package build on.
 */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
