package unnamed

/**
 * Build-time settings of the login module.
 */
object LoginConfig {
    /**
     * The login log ([SsgLogger]) is shown only in debug builds.
     */
    @JvmStatic
    fun isShowLog(): Boolean = BuildConfig.DEBUG
}
