package unnamed

import android.content.Context

// Deletes a shared-preferences file that fails to decrypt, at most once per file name.
class CorruptPrefsHandler : FileErrorHandler {

    val deletedFiles = mutableMapOf<String, Boolean>()

    private fun Throwable.isAeadBadTagException(): Boolean {
        // Matches on the throwable's string form only, so a cause nested inside another exception
        // is not detected.
        return toString().contains("AEADBadTagException")
    }

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        // A second failure for a file already deleted returns false, so each file name is deleted
        // at most once.
        if (deletedFiles[fileName] == true) {
            return false
        }
        if (!throwable.isAeadBadTagException()) {
            return false
        }
        deletedFiles[fileName] = true
        context.deleteSharedPreferences(fileName)
        return true
    }
}
