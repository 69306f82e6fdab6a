package unnamed

/**
 * Which best list a FrequentlyBestWorker result belongs to: the review best list or the
 * repurchase best list.
 */
enum class BestType {
    REVIEW,
    BEST
}
