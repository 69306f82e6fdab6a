package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Files that come in as content or file Uris, copied where the app can read them as plain files,
 * and the choice between the shared external root (legacy storage) and app-specific folders.
 */
object ExternalStorageHelper {

    private const val CACHE_FILE_PREFIX = "ssg_cache_"

    /**
     * True below Android 10, and on 10+ while the app still runs with legacy external storage, so
     * the shared root may be written directly.
     */
    @JvmStatic
    fun isExternalStorageLegacy(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()

    /** Deletes the file or the folder at [path] with everything in it; a missing path does nothing. */
    @JvmStatic
    fun deleteData(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }

    /**
     * Copies what [srcUri] points to into [dstFile], creating its folder, and returns [dstFile];
     * null when the Uri is null or cannot be read.
     */
    @JvmStatic
    fun copyFileToDstFolder(context: Context, srcUri: Uri?, dstFile: File): File? {
        srcUri ?: return null
        return try {
            dstFile.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(srcUri) ?: return null
            input.use { source -> dstFile.outputStream().use { source.copyTo(it) } }
            dstFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Copies [uri] into the app's cache folder under its display name; null when it cannot be read. */
    @JvmStatic
    fun copyFileToCacheFolder(context: Context, uri: Uri): File? {
        val name = getDisplayName(context, uri)?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: (CACHE_FILE_PREFIX + System.currentTimeMillis())
        return copyFileToDstFolder(context, uri, File(context.cacheDir, name))
    }

    /** [uri] as a readable file: a file Uri is used as it is, any other is copied to the cache. */
    @JvmStatic
    fun getFile(context: Context, uri: Uri): File? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        return copyFileToCacheFolder(context, uri)
    }

    /**
     * A path for [uri]: a file Uri's own path, the media store's DATA column where it still gives
     * one, else the path of a copy in the cache.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        val dataPath = try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
        if (!dataPath.isNullOrEmpty() && File(dataPath).canRead()) {
            return dataPath
        }
        return copyFileToCacheFolder(context, uri)?.path
    }

    /**
     * The FileProvider Uri of [file] under [authority]; [intent] gets the read grant so the
     * receiving app can open it.
     */
    @JvmStatic
    fun getUri(context: Context, authority: String, file: File, intent: Intent): Uri {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return FileProvider.getUriForFile(context, authority, file)
    }

    /** [size] bytes in the largest fitting unit with one decimal, e.g. 1536 gives "1.5 KB". */
    @JvmStatic
    fun getReadableFileSize2(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(group)) + " " + units[group]
    }

    private fun getDisplayName(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        null
    }
}
