package unnamed

/**
 * [addParameter] for callers that name it through a holder object.
 */
object RequestParamsUtils {

    /** Puts [value] under [key]; a null [params] and a null or blank value are skipped. */
    @JvmStatic
    fun addParameter(params: RequestParams?, key: String, value: String?) = params.addParameter(key, value)
}
