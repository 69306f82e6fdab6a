package unnamed

/**
 * Uses the suppressed-exception support that java.lang.Throwable has had since Java 7.
 */
class DefaultImplementationRegistry : ImplementationRegistry {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        (cause as java.lang.Throwable).addSuppressed(exception)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> =
        (exception as java.lang.Throwable).suppressed.asList()
}
