package unnamed

/** Airbridge Event 에 전송할 Attribute */
data class AirbAttr(
    /** semantic attributes */
    val semantic: Map<String, Any?>? = null,
    /** custom attributes */
    val custom: Map<String, Any?>? = null,
)
