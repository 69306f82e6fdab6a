package unnamed

/**
 * Kind of data a runner landing URL carries in its "ldt" query parameter; a URL without one is
 * [EMPTY]. [MENU] lands on a mall's bottom menu. The codes appear nowhere else, so each is the
 * constant's own name.
 */
enum class LandingDataType(val typeString: String) {
    EMPTY("EMPTY"),
    MENU("MENU")
}
