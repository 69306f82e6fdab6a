package unnamed

/**
 * Search reservation division codes (srch_rsv_div_cd) sent with search reacting logs; "30" marks
 * a search that found nothing.
 */
object ReactDivCode {
    const val _10 = "10"
    const val _30 = "30"
}
