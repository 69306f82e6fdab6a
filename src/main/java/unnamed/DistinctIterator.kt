package unnamed

/**
 * Yields each element of [source] whose key, from [keySelector], was not seen before; later
 * elements with an already seen key are skipped.
 */
internal class DistinctIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: ParamFunction<T, K>
) : AbstractIterator<T>() {
    private val observed = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            if (observed.add(keySelector(next))) {
                setNext(next)
                return
            }
        }
        done()
    }
}
