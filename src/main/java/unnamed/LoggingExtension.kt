package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * Marks a KotlinTypeMarker subtype and declares no members of its own.
 */
interface LoggingExtension : KotlinTypeMarker {
}
