/*
 * Converts a possibly null exception into a displayable message string.
 */
package unnamed

fun Exception?.toMessage(): String {
    // Null exceptions and null localized messages both yield "Unknown Exception".
    return this?.localizedMessage ?: "Unknown Exception"
}
