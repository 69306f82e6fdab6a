package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Size in bytes of the content behind [uri]: the provider's SIZE column, else the length of its
 * file descriptor. A null uri, or content that can't be read, gives 0.
 */
fun getFileLengthFromUri(context: Context, uri: Uri?): Long {
    uri ?: return 0L
    try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst() && index != -1 && !cursor.isNull(index)) {
                return cursor.getLong(index)
            }
        }
        context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { descriptor ->
            return descriptor.length.coerceAtLeast(0L)
        }
    } catch (e: Exception) {
        SsgLogger.error(e.toString())
    }
    return 0L
}
