package unnamed

data class StateData(
    var isEnabled: Boolean = false,
    val url: String = "",
    val condition: ParamFunction<Any, Any>? = null
)
