package unnamed

/**
 * The per-install UUID, used in place of the advertising id when there is none or ad tracking is
 * limited. It is made once and kept in [SsgPrefs].
 */
object UuidProvider {

    @JvmStatic
    val uuid: String
        get() = SsgPrefs.getUuid()
}
