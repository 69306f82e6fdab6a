package unnamed

/**
 * What a deal's selected purchase line is: a component with options chosen ([OPTION]) or a
 * component bought as a unit without options ([UNIT]).
 */
enum class DealProdType {
    OPTION,
    UNIT
}
