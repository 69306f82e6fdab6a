package unnamed

/**
 * SDK가 초기화되지 않았을 때 발생하는 예외
 */
class SdkNotInitializedException : Exception() {
    /**
     * The message is a fixed text, so it is never null.
     */
    override val message: String
        get() = "SDK 초기화가 필요합니다."
}
