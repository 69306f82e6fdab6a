/*
 * Encrypts strings and decrypts them back; decrypt declares padding and block-size exceptions.
 */
package unnamed

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

interface StringCipher {
    fun encrypt(value: String): String

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(encrypted: String): String
}
