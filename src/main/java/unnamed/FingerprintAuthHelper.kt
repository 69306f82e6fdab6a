/*
 * Checks whether fingerprint login can run and starts it. The singleton holds one AndroidKeyStore,
 * one AES key generator and one AES/CBC/PKCS7 cipher, each created once and null if its provider
 * is unavailable. startFingerprintAuth checks readiness first, generates "default_key" once per
 * process, initialises the shared cipher with that key for encryption, and then shows
 * FingerPrintAuthDialogFragment with the cipher wrapped in a CryptoObject. If any step fails, it
 * logs and returns without showing the dialog.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.minolio.login.presentation.fingerprint.FingerPrintAuthDialogFragment

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

object FingerprintAuthHelper {
    /**
     * Set after the key is generated, so later calls skip generation. It is cleared when the key
     * has been permanently invalidated, so the next call generates it again.
     */
    private var keyCreated = false

    val keyStore: KeyStore? = try {
        KeyStore.getInstance("AndroidKeyStore")
    } catch (e: KeyStoreException) {
        null
    }
    val keyGenerator: KeyGenerator? = try {
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    } catch (e: NoSuchAlgorithmException) {
        null
    } catch (e: NoSuchProviderException) {
        null
    }
    val cipher: Cipher? = try {
        Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
    } catch (e: NoSuchAlgorithmException) {
        null
    } catch (e: NoSuchPaddingException) {
        null
    }

    /**
     * Returns true only when the lock screen is secure and at least one fingerprint is enrolled.
     * Exceptions are printed and count as false.
     */
    fun isFingerprintAvailable(context: Context?): Boolean {
        if (context == null) return false

        val keyguardMgr = context.getSystemService(KeyguardManager::class.java)
        val fingerprintMgr = context.getSystemService(FingerprintManager::class.java)
        if (keyguardMgr == null || fingerprintMgr == null) return false

        var is_available = false

        try {
            if (keyguardMgr.isKeyguardSecure && fingerprintMgr.hasEnrolledFingerprints()) {
                is_available = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return is_available
    }

    /**
     * 지문 하드웨어가 있는지 확인하는 method.
     */
    fun isFingerprintHardwareDetected(context: Context?): Boolean {
        if (context == null) return false

        val fingerprintMgr = context.getSystemService(FingerprintManager::class.java)
        if (fingerprintMgr == null) return false

        var is_detected = false

        try {
            if (fingerprintMgr.isHardwareDetected()) {
                is_detected = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return is_detected
    }

    /**
     * 지문 인증이 준비되었는지 확인하는 method
     */
    fun isFingerprintReady(context: Context?): Boolean {
        // Requires both enrolment with a secure lock screen and detected hardware.
        val is_ready = isFingerprintAvailable(context) && isFingerprintHardwareDetected(context)
        return is_ready
    }

    fun startFingerprintAuth(context: Context?, listener: IdPwdHolder) {
        if (context == null || !isFingerprintHardwareDetected(context)
            || !isFingerprintAvailable(context)
        ) {
            SsgLogger.error(msg = "ERROR : Fail startFingerPrintAuth...")
            return
        }

        try {
            if (!keyCreated && (isFingerprintHardwareDetected(context) && isFingerprintAvailable(
                    context
                ) && !keyCreated)
            ) {
                // Loading with null initialises the Android keystore before it can generate or
                // read keys.
                keyStore?.load(null)
                // The key requires user authentication, so the cipher works only inside a
                // fingerprint-authenticated CryptoObject. It uses the same CBC mode and PKCS7
                // padding as the shared cipher.
                keyGenerator?.init(
                    KeyGenParameterSpec.Builder(
                        "default_key", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
                keyGenerator?.generateKey()
                keyCreated = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val cipher = try {
            keyStore?.load(null)
            // If the key is absent, the cast fails and the catch below returns without a dialog.
            val key = keyStore?.getKey("default_key", null) as SecretKey
            this.cipher?.init(Cipher.ENCRYPT_MODE, key)
            this.cipher ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            // Cipher init throws this exception when the key has become unusable, for example
            // after enrolment changes. Clearing the flag lets the next call regenerate the key.
            if (e is KeyPermanentlyInvalidatedException) keyCreated = false
            return
        }

        FingerPrintAuthDialogFragment().apply {
            callback = listener.presenter.clickTracker
            cryptoObject = FingerprintManager.CryptoObject(cipher)
            pendingListener = listener
            titleOverride = listener.presenter.authTitle
            setCancelable(false)
            // The fragment is tagged with its class name. commitAllowingStateLoss avoids an
            // exception if the activity state is already saved. Nothing is shown when the
            // presenter has no activity.
            FingerPrintAuthDialogFragment::class.java.simpleName.let { tag ->
                listener.presenter.activity?.supportFragmentManager?.beginTransaction()?.add(this, tag)
                    ?.commitAllowingStateLoss()
            }
        }
    }
}
