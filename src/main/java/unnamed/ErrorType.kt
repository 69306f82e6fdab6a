package unnamed

/**
 * Why the product intro failed to load: NETWORK when the request could not reach the server (the
 * user is asked to retry or leave), DATA when a response came but its data was missing or invalid.
 */
enum class ErrorType {
    NETWORK,
    DATA
}
