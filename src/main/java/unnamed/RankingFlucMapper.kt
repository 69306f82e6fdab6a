/*
 * Maps flucType to a FlucType. Up and down carry the comma-formatted flucOrder, new and same carry
 * an empty string, and any other type gives null.
 */
package unnamed

fun getRankingFlucData(flucOrder: String?, flucType: String?): Pair2<String, FlucType>? {
    return when (flucType) {
        "up" -> Pair2(flucOrder.toCommaFormat(), FlucType.UP)
        "down" -> Pair2(flucOrder.toCommaFormat(), FlucType.DOWN)
        "new" -> Pair2("", FlucType.NEW)
        "same" -> Pair2("", FlucType.SAME)
        else -> null
    }
}
