package unnamed

import com.api.abcmm.result.FrontResult

/**
 * UI error for a front API answer that failed or came back without usable data. The answer is
 * kept in [data]; when it is a [FrontResult] its message becomes the error message.
 */
class FrontResultError(val data: Any?) : UiStateException2((data as? FrontResult)?.msg, null)
