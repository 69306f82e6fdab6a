/*
 * Provides a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator engines share
 * one synchronized map of secret keys by alias. install puts the provider first in the list, so
 * lookups by that name, and for AES key generation, reach it. After AesGenerator is initialised
 * with a KeyGenParameterSpec, each key it generates is saved under the spec's alias, where Store's
 * getKey then finds it. Certificates are never kept, and load and store do nothing, so entries
 * last only as long as the process.
 */
package kr.co.minolio

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore", which Robolectric lacks: secret keys kept in memory under their
 * alias, and AES keys generated for a KeyGenParameterSpec. The app's login store (encrypted
 * preferences) needs it at start-up.
 */
object FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for Robolectric") {
    /**
     * Shared by all Store and AesGenerator instances, so a key generated under an alias is visible
     * to any KeyStore later obtained from this provider.
     */
    private val secretKeys = Collections.synchronizedMap(HashMap<String, Key>())

    init {
        // Maps each service type and algorithm to an engine class name; the framework creates
        // these engines by reflection from those names.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // The name check keeps repeated calls from inserting it twice; position 1 puts it ahead of
        // every other registered provider.
        if (Security.getProvider(name) == null) Security.insertProviderAt(this, 1)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any present alias answers the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (secretKeys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            // Raw key bytes are always taken as AES.
            secretKeys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) {
            secretKeys.remove(alias)
        }
        /**
         * Copies the aliases into a list first, so the enumeration is not read against later
         * changes to the live map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = secretKeys.containsKey(alias)
        override fun engineSize(): Int = secretKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Used when no init sets a size: 256 bits gives a 32-byte key.
         */
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            if (random != null) this.random = random
        }
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            engineInit(random)
            if (params is KeyGenParameterSpec) {
                alias = params.keystoreAlias
                // A size of zero or below counts as unset and keeps the current value.
                if (params.keySize > 0) bits = params.keySize
            }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            engineInit(random)
            bits = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Makes bits / 8 random bytes: 256 gives 32, and 128 gives 16.
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            // Without an alias, as after a size-only init, the key is returned but not stored.
            alias?.let { secretKeys[it] = key }
            return key
        }
    }
}
