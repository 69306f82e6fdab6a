package unnamed

/**
 * - 가짜 [StackTraceElement]에 사용하는 패키지 이름
 */
@PublishedApi
internal val ARTIFICIAL_FRAME_PACKAGE_NAME = "_COROUTINE"

/**
 * - [Throwable]의 첫 [StackTraceElement] 위치로 가짜 [StackTraceElement]를 만듭니다
 */
internal fun Throwable.createArtificialFrame(name: String): StackTraceElement {
    // Requires a non-empty stack trace, or this throws ArrayIndexOutOfBoundsException.
    val element = stackTrace[0]
    // For name "foo" the class is "_COROUTINE.foo" and the method is "_".
    return StackTraceElement("$ARTIFICIAL_FRAME_PACKAGE_NAME.$name", "_", element.fileName, element.lineNumber)
}
