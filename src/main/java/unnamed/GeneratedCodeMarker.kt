package unnamed

/**
 * Marker class that is used by the compiler to mark generated code.
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
class GeneratedCodeMarker
