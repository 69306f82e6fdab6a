package unnamed

/**
 * Debug log of the CS bot chat flow: which step ran with which load type or list size. Written
 * under one tag so the flow can be followed in the log on its own; silent when the app log is off.
 */
object CSBotLogUtil {
    private const val TAG = "CSBot"

    @JvmStatic
    fun csbotFunctionLog(message: String) {
        LogUtil.d(TAG, message)
    }
}
