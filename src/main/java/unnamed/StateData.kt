package unnamed

data class StateData(
    var isEnabled: Boolean = false,
    val url: String = "",
    val condition: ParamFunction<Any, Any>? = null,
    /** Status message of the menu item; cleared when a URL is submitted. */
    val message: String = ""
)
