package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES decoding of values kept in the app as Base64 text, with a text key: the key's UTF-8 bytes are
 * the AES key (16, 24 or 32 bytes) and its first 16 bytes are the CBC IV.
 */
class AesCipherHelper private constructor() {

    /**
     * Decodes [encoded] (Base64 of AES/CBC/PKCS5Padding cipher text) with [key] and returns the
     * UTF-8 plain text. Throws when the key length or the cipher text is not valid.
     */
    fun doAesDecode(encoded: String, key: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(keyBytes.copyOf(IV_LENGTH))
        )
        val plain = cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT))
        return String(plain, Charsets.UTF_8)
    }

    companion object {
        private const val IV_LENGTH = 16

        private val sharedInstance: AesCipherHelper by lazy { AesCipherHelper() }

        @JvmStatic
        fun getInstance(): AesCipherHelper = sharedInstance
    }
}
