/*
 * Encodes a bitmap as PNG and saves it to shared storage, reporting the outcome through an
 * optional callback. On Android Q and later it inserts a pending MediaStore row, writes the PNG
 * bytes into it and then clears the pending flag. On older versions it writes a file under the
 * external storage root and asks the media scanner to index it. Two helpers turn a bitmap into an
 * in-memory PNG stream and drain a stream into a byte array.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Copies the stream in 1024-byte chunks until read returns -1; the stream is not closed here, so
 * the caller must close it.
 */
fun readBytes(inputStream: InputStream): ByteArray {
    val byteBuffer = ByteArrayOutputStream()
    val bufferSize = 1024
    val buffer = ByteArray(bufferSize)

    var len: Int
    while (inputStream.read(buffer).also { len = it } != -1) {
        byteBuffer.write(buffer, 0, len)
    }
    return byteBuffer.toByteArray()
}

/**
 * Compresses the whole image into memory at quality 100, which PNG ignores because it is lossless,
 * and wraps the bytes for reading.
 */
fun Bitmap.toPngStream(): InputStream {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val bitmap = this
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    return ByteArrayInputStream(byteArray)
}

fun Bitmap?.saveBitmap(
    activity: FragmentActivity,
    displayName: String,
    onBitmapCallBack: SaveCallback? = null
) {
    // A null bitmap does nothing and fires no callback.
    this?.let { bitmap ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // IS_PENDING 1 hides the new entry from other apps until the write ends; the flag is
            // reset to 0 further down.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)

            val collection: Uri =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            // If insert returns null, nothing is written and neither callback fires.
            val uri = activity.contentResolver.insert(collection, values)

            uri?.let {
                var failed = false
                try {
                    // A null descriptor skips the write without throwing, so failed stays false
                    // and saveComplete still fires below.
                    activity.contentResolver.openFileDescriptor(uri, "w", null)?.use { fd ->
                        val inputStream = bitmap.toPngStream()
                        val bytes = readBytes(inputStream)

                        FileOutputStream(fd.fileDescriptor).use { out ->
                            out.write(bytes)
                            out.close()
                        }

                        inputStream.close()
                        fd.close()

                        // Reapplies the name, type and pending values to the row once the bytes
                        // are written.
                        activity.contentResolver.update(uri, values, null, null)
                    }
                } catch (e: Exception) {
                    failed = true
                    onBitmapCallBack?.saveFail()
                }

                // Runs whether or not the write threw, so the entry leaves the pending state in
                // both cases.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                activity.contentResolver.update(uri, values, null, null)

                // saveFail was already reported in the catch, so success is reported only when
                // nothing threw.
                if (!failed) {
                    onBitmapCallBack?.saveComplete()
                }
            }
        } else {
            // Before Q the PNG goes straight into the external storage root, which is created
            // first if it is missing.
            val path =
                Environment.getExternalStorageDirectory().absolutePath ?: "ACME"
            File(path).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            val file = File("$path/$displayName.png")

            // A failure while creating or opening the file reports saveFail and yields null, which
            // skips the write below.
            val fos = try {
                file.createNewFile()
                FileOutputStream(file)
            } catch (e: Exception) {
                onBitmapCallBack?.saveFail()
                null
            }

            if (fos != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    // The scan broadcast asks the media scanner to index the new file so galleries
                    // can list it.
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                    onBitmapCallBack?.saveComplete()
                } catch (e: Exception) {
                    onBitmapCallBack?.saveFail()
                } finally {
                    // Close errors are swallowed so they cannot replace the callback that has
                    // already been sent.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }
    }
}
