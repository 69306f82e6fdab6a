package unnamed

import java.util.function.Consumer

/**
 * Null-safe list helpers for Java and Kotlin callers: a null list does nothing (or removes
 * nothing).
 */
object CollectionUtils {
    @JvmStatic
    fun <T> forEach(list: Iterable<T>?, action: Consumer<in T>) {
        list?.forEach { action.accept(it) }
    }

    /**
     * Runs action with each element and its index, starting at 0.
     */
    @JvmStatic
    fun <T> forEachIndexed(list: Iterable<T>?, action: (Int, T) -> Unit) {
        list?.forEachIndexed(action)
    }

    /**
     * Removes, in place, every element for which predicate is true; true when anything was removed.
     */
    @JvmStatic
    fun <T> removeAll(list: MutableList<T>?, predicate: (T) -> Boolean): Boolean =
        list?.removeAll(predicate) ?: false
}
