/*
 * Shares a single SecureRandom, and every getInstance call returns it.
 */
package unnamed

import java.security.SecureRandom

object RandomProvider {
    private val secureRandom: SecureRandom = SecureRandom()

    fun getInstance(): SecureRandom = secureRandom
}
