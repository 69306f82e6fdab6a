/*
 * Resets encrypted preferences after a key error: on the first invalid or not-yet-valid key
 * failure for a file, it deletes the keystore's default master key and that preferences file, then
 * returns true.
 */
package unnamed

import android.content.Context
import androidx.security.crypto.MasterKey
import java.security.KeyStore

class EncryptedPrefsErrorHandler : FileErrorHandler {
    val handledFiles = mutableMapOf<String, Boolean>()

    fun isKeyInvalid(throwable: Throwable): Boolean {
        val throwbleString = throwable.toString()
        return (throwbleString.contains("InvalidKeyException") || throwbleString.contains("KeyNotYetValidException"))
    }

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        // A file that was already reset returns false, so this instance never recovers the same
        // file twice.
        if (handledFiles[fileName] == true) return false
        if (!isKeyInvalid(throwable)) {
            return false
        }
        handledFiles[fileName] = true

        with(KeyStore.getInstance("AndroidKeyStore")) {
            load(null)
            deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        }
        context.deleteSharedPreferences(fileName)
        return true
    }
}
