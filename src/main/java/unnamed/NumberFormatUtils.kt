package unnamed

/**
 * String checks and comma grouping for numbers shown as text.
 */
object NumberFormatUtils {

    /** True for null or "". */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** Groups the digits with commas, e.g. "1234567" becomes "1,234,567"; null or "" gives "". */
    @JvmStatic
    fun convertCommaString(value: String?): String = value.toCommaFormat()
}
