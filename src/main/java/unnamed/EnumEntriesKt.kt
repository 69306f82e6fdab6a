package unnamed

/**
 * This reified overload always throws pac; use the provider or array overloads.
 */
inline fun <reified T : Enum<T>> enumEntries(): ee5<T> = throw pac()

/**
 * List of entries in the enum [E], built from the array returned by [entriesProvider].
 */
fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): ee5<E> = he5(entriesProvider())

/**
 * Creates a new [ee5] instance.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): ee5<E> = he5(entries)
