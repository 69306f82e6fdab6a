package unnamed

/**
 * session 的紀錄資料，內含 ID。
 */
internal data class SessionDetails
    (
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
