package unnamed

/**
 * Marks a KotlinType subtype and declares no members of its own.
 */
interface LoggingExtension : KotlinType {
}
