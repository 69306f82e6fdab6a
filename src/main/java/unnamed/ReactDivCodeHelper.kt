package unnamed

/** The search reservation division code (ReactDivCode) that a search result's resultType gives. */
object ReactDivCodeHelper {

    /**
     * A resultType that is itself a division code (digits, e.g. "30" for a search that found
     * nothing) is sent as it is; any other or no resultType is an ordinary search (ReactDivCode._10).
     */
    @JvmStatic
    fun changeReactDivCd(resultType: String?): String =
        if (!resultType.isNullOrEmpty() && resultType.all { it.isDigit() }) resultType else ReactDivCode._10
}
