/*
 * Static lazyOf wraps an already known value in a ResolvedValue typed as Lazy.
 */
package unnamed

open class LazyHelper : LazyHelperBase() {

    companion object {
        @JvmStatic
        fun <T> lazyOf(value: T): Lazy<T> = ResolvedValue(value)
    }

}
