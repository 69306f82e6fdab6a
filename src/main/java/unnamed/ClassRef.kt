/*
 * Short alias for Kotlin's KClass, the runtime class reference type.
 */
package unnamed

import kotlin.reflect.KClass

typealias ClassRef<T> = KClass<T>
