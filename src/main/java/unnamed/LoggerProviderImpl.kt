package unnamed

/**
 * Provides a single, lazily created logger regardless of the given instance.
 */
class LoggerProviderImpl : ova {
    /**
     * Created on the first getLogger call, then reused whatever argument is passed.
     */
    private val loggerLazy: Lazy<Logger2> = lazy { DefaultLogger() }

    override fun getLogger(amplitude: ir): Logger2 {
        return loggerLazy.value
    }
}
