package unnamed

/**
 * Takes AutoLoginParams and returns an ApiResponse2 with any payload type.
 */
interface ApiResultMapper: RequestInvoker<AutoLoginParams, ApiResponse2<out Any>>
