/*
 * Encodes bytes as lowercase two-digit hex; the nullable string variant encodes its UTF-8 bytes.
 */
package co.ab180.airbridge.internal.util

internal fun String?.toHex(): String? = this?.toByteArray(Charsets.UTF_8)?.toHex()

internal fun ByteArray.toHex(): String {
    return joinToString("") { byte ->
        val hex = (byte.toInt() and 0xFF).toString(16)
        hex.padStart(2, '0')
    }
}
