/*
 * Uses the comment-tolerant lexer only when the Json configuration allows comments.
 */
package unnamed

fun StringJsonLexer(json: Json, source: String): JsonLexer =
    if (!json.configuration.allowComments) JsonLexer(source) else CommentAllowingJsonLexer(source)
