/*
 * Holds an initialization result: a success flag plus optional error details such as code, message
 * and action.
 */
package unnamed

/**
 * 초기화 결과를 나타내는 데이터 클래스
 */
data class SetupData(
    val isSuccess: Boolean,
    val errorInfo: ErrorInfo? = null
) {
    data class ErrorInfo(
        val errorType: Int,
        val errorCode: String,
        val errorMessage: String,
        val action: String,
        val actionUrl: String,
        val tag: Any?
    )
}
