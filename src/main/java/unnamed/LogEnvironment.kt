package unnamed

/**
 * Lists log environments; each exposes a fixed number through NumberHolder, with 0 for unknown.
 */
enum class LogEnvironment(override val number: Int) : NumberHolder {
    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3);
}
