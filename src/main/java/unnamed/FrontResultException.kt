package unnamed

import com.api.abcmm.result.FrontResult

/**
 * A front API answer that came back with an error result. [error] holds the result, so the screen
 * can show its detail code and message (dtlCode / dtlMsg).
 */
class FrontResultException(val error: FrontResult?) : Exception(error?.msg)
