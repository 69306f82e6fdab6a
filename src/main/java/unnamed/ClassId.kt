package unnamed

/**
 * The class id (package name plus relative class name) of kotlin-reflect's name model, which the
 * copies of its internals in this package build on.
 */
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
