/*
 * Gives the app one SharedPreferences backed by EncryptedSharedPreferences, stored under a fixed
 * file name and keyed by an AES256_GCM MasterKey. init must run first: it stores the context and
 * creates the preferences. If creation throws, init removes the stored prefs files and, for a
 * KeyStoreException, also the keystore entry, then tries once more. saveString then writes through
 * that instance.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException

object EncryptedPrefsManager {
    /**
     * Assigned in init. Reading or saving before init throws.
     */
    lateinit var encryptedPreferences: SharedPreferences
        private set
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context

        try {
            encryptedPreferences = createEncryptedPreferences()
        } catch (e: Exception) {
            LogUtil.w("JDOE : ${e.stackTrace}")

            // The key entry is deleted only for a keystore failure, so a new master key is
            // generated on the retry. Other errors keep the key and only wipe the files.
            if (e is KeyStoreException) {
                deleteMasterKey()
            }

            clearEncryptedPreferences()
            // This retry has no catch, so a second failure propagates out of init.
            encryptedPreferences = createEncryptedPreferences()
        }
    }

    private fun createEncryptedPreferences(): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .setUserAuthenticationRequired(false)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            "SsgSecurityLoginPref",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private fun deleteMasterKey() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // Only this alias is removed, and an absent alias is skipped.
            val masterKeyAlias = "_androidx_security_master_key_"
            if (keyStore.containsAlias(masterKeyAlias)) {
                keyStore.deleteEntry(masterKeyAlias)
            }
        } catch (e: Exception) {
            LogUtil.w("JDOE : Failed to delete master key - ${e.message}")
        }
    }

    private fun clearEncryptedPreferences() {
        LogUtil.d("JDOE : clear EncryptedSharedPreferences")
        // When the files directory has no parent, nothing is cleared and init goes straight to the
        // retry.
        val rootPath = context.filesDir.parent ?: return
        val dir = File("$rootPath/shared_prefs/")

        dir.list()?.forEach {
            // Any file whose name contains the pref name matches, e.g. "SsgSecurityLoginPref.xml"
            // is opened as "SsgSecurityLoginPref" after ".xml" is stripped.
            if (it.contains("SsgSecurityLoginPref")) {
                LogUtil.d("JDOE : delete SsgSecurityLoginPref")
                // The prefs are cleared through the API with a synchronous commit before the file
                // is deleted, so no cached instance for that name still holds the old entries.
                context.getSharedPreferences(it.replace(".xml", ""), Context.MODE_PRIVATE).edit()
                    .clear()
                    .commit()
                File(dir, it).delete()
            }
        }
    }

    /**
     * Synchronized on the object so that concurrent edits are serialized. apply writes to disk
     * asynchronously.
     */
    @Synchronized
    fun saveString(key: String, value: String?) {
        val editor = encryptedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
