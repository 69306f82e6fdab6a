package unnamed

/**
 * Content type of a reacting log ("comm_type"); [value] is what the log sends.
 */
enum class CommType(val value: String) {
    ITEM("item"),
    SPCSHOP("spcshop"),
    SRCHWD("srchwd"),
    PNSHOP("pnshop"),
    LOGIN("login"),
    BANR("banr"),
    DISP_CTG("disp_ctg"),
}
