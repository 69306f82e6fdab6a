/*
 * Maps a source ItemIterable lazily: each next() pulls one source item through the transformer,
 * and hasNext defers to the source. flatten hands the source and transformer to FlatMapSequence.
 */
package unnamed

internal class TransformingSequence<T, R>
constructor(private val sequence: ItemIterable<T>, private val transformer: ParamFunction<T, R>) : ItemIterable<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

    internal fun <E> flatten(iterator: ParamFunction<R, Iterator<E>>): ItemIterable<E> {
        return FlatMapSequence(sequence, transformer, iterator)
    }
}
