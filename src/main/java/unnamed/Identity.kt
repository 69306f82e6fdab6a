/*
 * Immutable identity record; each field defaults to null or an empty map.
 */
package unnamed

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap()
)
