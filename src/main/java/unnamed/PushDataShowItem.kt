/*
 * Holds a push payload's raw JSON string with its received and sent times.
 */
package unnamed

data class PushDataShowItem(
    val receivedTime: String,
    val sentTime: String,
    val json: String
)
