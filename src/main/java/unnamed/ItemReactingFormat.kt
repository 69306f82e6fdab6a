package unnamed

/**
 * Formats an item's reacting value for [key]: the key is resolved against the item's fields, as
 * the other entities do through [ReactingUtils].
 */
object ItemReactingFormat {

    fun format(item: Any, key: String?): String = ReactingUtils.resolve(item, key) ?: ""
}
