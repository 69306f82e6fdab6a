package unnamed

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
)
