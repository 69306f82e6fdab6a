/*
 * A single-method interface that decodes a string and passes each chunk to consumeChunk.
 */
package unnamed

fun interface StringChunkDecoder {
    fun decodeStringChunked(consumeChunk: ParamFunction<String, Unit>)
}
