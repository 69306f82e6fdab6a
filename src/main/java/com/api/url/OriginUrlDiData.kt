package com.api.url

/**
 * Response payload whose url getter never returns null.
 */
class OriginUrlDiData {
    // Gson may leave the field null despite the non-null type
    var url: String = ""
        get() = field ?: ""
}
