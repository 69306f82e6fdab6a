package unnamed

/**
 * 키 밸류
 */
class KeyValue (
    val key: String?,
    val value: String?,
    val parentValue: String?,
)
