/*
 * Builds a lexer over the reader and buffer, choosing the comment-allowing one when configured.
 */
package unnamed

internal const val BATCH_SIZE = 16 * 1024

internal fun ReaderJsonLexer(json: Json, reader: JsonReader, buffer: CharArray = CharArrayPool.take()): JsonLexer {
    return if (!json.configuration.allowComments) JsonLexer(reader, buffer) else CommentAllowingJsonLexer(reader, buffer)
}
