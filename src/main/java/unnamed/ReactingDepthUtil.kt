package unnamed

/**
 * Helpers for the area path of the old reacting log, "depth1|depth2|...".
 */
object ReactingDepthUtil {

    private const val SEPARATOR = "|"

    /**
     * The first two parts of [reactingDepth], e.g. "새벽홈|배너_목록|" gives ("새벽홈", "배너_목록").
     * A missing part is empty, so null or "" gives ("", "").
     */
    @JvmStatic
    fun splitDepth1AndDepth2(reactingDepth: String?): Pair2<String, String> {
        val parts = reactingDepth.orEmpty().split(SEPARATOR)
        return Pair2(parts.getOrNull(0).orEmpty(), parts.getOrNull(1).orEmpty())
    }
}
