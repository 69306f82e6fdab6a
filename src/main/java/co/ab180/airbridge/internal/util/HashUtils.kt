/*
 * Hashes a string's UTF-8 bytes with the named digest algorithm into lowercase hex, and returns an
 * empty string for empty input or an unavailable algorithm.
 */
package co.ab180.airbridge.internal.util

import co.ab180.airbridge.internal.logging.logError
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun String.hash(algorithm: String = "SHA-256"): String = if (isNotEmpty()) {
    try {
        val digest = MessageDigest.getInstance(algorithm)
        digest.update(toByteArray(Charsets.UTF_8))
        digest.digest().toHex()
    } catch (e: NoSuchAlgorithmException) {
        e.logError()
        ""
    } catch (e: InvalidKeyException) {
        e.logError()
        ""
    }
} else {
    ""
}
