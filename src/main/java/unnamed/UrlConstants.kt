package unnamed

/**
 * Icon addresses for image loaders. Icons kept in the app are given as local resource URIs
 * ([LOCAL_RESOURCE_PREFIX] followed by the drawable id), which [LocalIc] draws without a network
 * request.
 */
object UrlConstants {
    const val LOCAL_RESOURCE_PREFIX = "res:///"

    /** The green delivery-start icon next to the quick delivery button text. */
    val IC_DELIVERY_GREEN: String = LOCAL_RESOURCE_PREFIX + R.drawable.svg_delivery_start
}
