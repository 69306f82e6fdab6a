package unnamed

/**
 * The ranking views' data: the rank text and its rise/fall, as carried by [RankingDao].
 */
typealias RankingData = RankingDao
