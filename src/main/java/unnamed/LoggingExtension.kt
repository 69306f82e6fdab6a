package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as KotlinType

/**
 * Marks a KotlinType subtype and declares no members of its own.
 */
interface LoggingExtension : KotlinType {
}
