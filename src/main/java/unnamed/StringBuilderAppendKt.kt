/*
 * Vararg append extensions append each argument in order and return the same builder; empty
 * varargs append nothing.
 */
package unnamed

public inline fun StringBuilder.append(vararg value: String): StringBuilder {
    for (v in value)
        append(v)
    return this
}

public inline fun StringBuilder.append(vararg value: Any): StringBuilder {
    for (v in value)
        append(v)
    return this
}
