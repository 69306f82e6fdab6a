package unnamed

/**
 * Names the caller of an image load: the class and the method (or place) the load comes from.
 * The image loaders take it ahead of the image-view type; it identifies the call site in logs and
 * does not change how the image loads.
 */
data class LoadTag(val clazz: Class<*>, val methodName: String) {

    /** "SimpleClassName.methodName", as it shows in the logs. */
    override fun toString(): String = "${clazz.simpleName}.$methodName"
}
