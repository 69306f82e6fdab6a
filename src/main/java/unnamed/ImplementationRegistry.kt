package unnamed

/**
 * The platform-dependent parts of Throwable handling that [ApiCompat] hands out.
 */
interface ImplementationRegistry {
    fun addSuppressed(cause: Throwable, exception: Throwable)

    fun getSuppressed(exception: Throwable): List<Throwable>
}
