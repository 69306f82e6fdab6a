package unnamed

/**
 * What a deal's option select box lists: the deal's components ([CMPT]), the options of a
 * component ([CMPT_OPTION]), or the hoped-for delivery dates of a component ([CMPT_HOPE_SHPP]).
 */
enum class DealOptType {
    CMPT,
    CMPT_OPTION,
    CMPT_HOPE_SHPP
}
