/*
 * Shared empty KSerializer array, exposed to Java as a plain static field.
 */
package unnamed

import kotlinx.serialization.KSerializer

@JvmField
val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = emptyArray()
