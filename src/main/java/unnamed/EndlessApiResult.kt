/*
 * Pairs a result of any type with its EndlessInfo in one immutable value.
 */
package unnamed

data class EndlessApiResult<T>(
        val endlessInfo: EndlessInfo,
        val result: T,
)
