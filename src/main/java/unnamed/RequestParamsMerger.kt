package unnamed

/**
 * Returns a new parameter set holding this set's entries and then [other]'s, so on a shared key
 * the value from [other] wins. A null set adds nothing, and neither input is changed.
 */
fun RequestParams?.merge(other: RequestParams?): RequestParams = RequestParams().also { merged ->
    this?.let { merged.putAll(it) }
    other?.let { merged.putAll(it) }
}

/**
 * [merge] for callers that name it through a holder object.
 */
object RequestParamsMerger {
    @JvmStatic
    fun merge(first: RequestParams?, second: RequestParams?): RequestParams = first.merge(second)
}
