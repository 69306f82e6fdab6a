package unnamed

/**
 * The escape that a JSON string (RFC 8259) needs for each character up to '\\' (code 92), indexed by
 * the character code: the control characters U+0000..U+001F, '"' and '\\'. Entries of characters that
 * are written as they are stay null. \b, \t, \n, \f and \r use their short forms; the other control
 * characters are written as \u00XX.
 */
val ESCAPE_STRINGS: Array<String?> = arrayOfNulls<String>('\\'.code + 1).also { escapes ->
    for (code in 0..0x1f) {
        escapes[code] = "\\u" + code.toString(16).padStart(4, '0')
    }
    escapes['\b'.code] = "\\b"
    escapes['\t'.code] = "\\t"
    escapes['\n'.code] = "\\n"
    escapes[0x0c] = "\\f"
    escapes['\r'.code] = "\\r"
    escapes['"'.code] = "\\\""
    escapes['\\'.code] = "\\\\"
}
