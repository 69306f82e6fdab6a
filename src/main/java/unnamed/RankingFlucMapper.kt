package unnamed

/**
 * Matching is case-sensitive. Only up and down carry the formatted order. new and same get empty
 * text, and any other type, null included, gives null.
 */
fun getRankingFlucData(flucOrder: String?, flucType: String?): Pair2<String, FlucType>? {
    return when (flucType) {
        "up" -> flucOrder.toCommaFormat() to FlucType.UP
        "down" -> flucOrder.toCommaFormat() to FlucType.DOWN
        "new" -> "" to FlucType.NEW
        "same" -> "" to FlucType.SAME
        else -> null
    }
}
