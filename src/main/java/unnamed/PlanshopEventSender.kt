package unnamed

/**
 * Reports links that open a planshop with an id that is not a number.
 */
object PlanshopEventSender {
    /**
     * Records, as a non-fatal issue, the web page whose link carried the bad planshop id, so the
     * page can be found and fixed.
     */
    @JvmStatic
    fun sendEventWebUrlForPlanshopIssue(webUrl: String?) {
        CrashReporter.tryCatchException(
            IllegalArgumentException("Planshop link with a non-numeric id on web page: $webUrl")
        )
    }
}
