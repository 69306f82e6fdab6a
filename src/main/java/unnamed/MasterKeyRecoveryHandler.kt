/*
 * Handles a file error by returning true only after a reset. A reset runs only when the error's
 * text names GeneralSecurityException and this instance hasn't yet reset that file name; it
 * deletes the master key alias from AndroidKeyStore and clears that SharedPreferences file.
 */
package unnamed

import android.content.Context
import java.security.KeyStore

/**
 * On a security failure, deletes the master key and clears the preferences file, at most once per file.
 */
class MasterKeyRecoveryHandler : FileErrorHandler {

    private val recoveredFiles = mutableMapOf<String, Boolean>()

    /**
     * Matches on toString, so a throwable of another class also counts if its message contains
     * this text.
     */
    private fun Throwable.isGeneralSecurityException(): Boolean =
        toString().contains("GeneralSecurityException")

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        if (recoveredFiles[fileName] == true) {
            return false
        }
        if (!throwable.isGeneralSecurityException()) {
            return false
        }

        // The file is marked before the keystore work, so if deletion throws, a later call for the
        // same file still returns false.
        recoveredFiles[fileName] = true

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry("_androidx_security_master_key_")

        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()

        return true
    }
}
