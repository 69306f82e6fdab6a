/*
 * Looks up nullable values by qualified name; EMPTY wraps an empty map.
 */
package unnamed

interface ParamValueSource<T : Any> {
    fun get(name: QualifiedName): T?

    companion object {
        val EMPTY: ParamValueSource<Any> = MapParamValueSource(emptyMap())
    }
}
