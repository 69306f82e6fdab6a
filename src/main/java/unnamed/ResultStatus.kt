package unnamed

/**
 * Outcome of an HTTP call, by response code. ApiResult.create checks the ranges in declaration
 * order; FAILED has no range of its own and takes every code the others leave.
 */
enum class ResultStatus(val range: IntRange) {
    /** 2xx */
    SUCCESS(200..299),

    /** 400 Bad Request */
    BAD_REQUEST(400..400),

    /** 413 Payload Too Large */
    PAYLOAD_TOO_LARGE(413..413),

    /** 429 Too Many Requests */
    TOO_MANY_REQUESTS(429..429),

    /** 408 Request Timeout */
    TIMEOUT(408..408),

    /** Any other code. */
    FAILED(IntRange.EMPTY)
}
