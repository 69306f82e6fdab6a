/*
 * Logs an exception's message, when present, and then its full stack trace as separate error
 * entries.
 */
package unnamed

internal fun Exception.logWithStackTrace(logger: LOGService, message: String) {
    this.message?.let { errorMessage ->
        logger.error("$message: $errorMessage")
    }
    stackTrace?.let {
        // 스택트레이스도 별도로 기록
        val stackTraceString = stackTraceToString()
        logger.error("Stack trace: $stackTraceString")
    }
}
