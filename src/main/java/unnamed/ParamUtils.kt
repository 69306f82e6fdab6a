package unnamed

/** Reading loosely typed request arguments (the vararg params of the list view models' loadApi). */
object ParamUtils {

    /** The argument as text when it is text, null for null or any other kind of value. */
    @JvmStatic
    fun asString(value: Any?): String? = (value as? CharSequence)?.toString()
}
