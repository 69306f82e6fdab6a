package unnamed

/**
 * 광고 트레킹 툴 [airbridge] 초기화 데이터를 감싸는 클래스.
 */
internal data class AirbridgeInitData(
    val appName: String,
    val token: String,
    val secretId: String,
    val secretKey: String,
)
