/*
 * Turns a nullable char array into a string, giving an empty string for null or empty input.
 */
package unnamed

fun charsToString(charSequence: CharArray?): String {
    return if (charSequence == null || charSequence.isEmpty()) "" else String(charSequence)
}
