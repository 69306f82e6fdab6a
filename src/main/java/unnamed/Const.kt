package unnamed

/**
 * Shared constant values for mappers that fill missing server strings.
 */
object Const {
    const val EMPTY_STRING = ""
}
