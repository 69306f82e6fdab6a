package unnamed

/**
 * A compile-time constant of kotlin-reflect's descriptor model, holding its value and giving its
 * type within a module; the constant copies in this package build on it.
 */
typealias ConstantValue2<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
