package unnamed

/**
 * Pairs a possibly absent talk ID with whether push notifications are enabled.
 */
data class TalkInfo(
    val talkId: String?,
    val isEnabledPushNotification: Boolean
)
