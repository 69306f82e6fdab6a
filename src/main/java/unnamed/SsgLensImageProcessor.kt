/*
 * Turns a gallery pick or a camera capture into a JPEG saved as one fixed file, then reports back
 * on the main thread. Both entry points run on the fragment's lifecycle scope on the IO
 * dispatcher. Each builds a decoder callback for its source and passes it, with a rotation angle,
 * to saveCompressedImage. That method encodes once at full quality, lowers the quality by the size
 * tiers when needed and writes the bytes to SSG/SSGLensImg/ssglens.jpg. A missing input or a null
 * file ends in onError instead of onSuccess.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import com.environs.SsgApplication
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapProcessor as BitmapProcessHelper

class SsgLensImageProcessor {

    /**
     * Maps a byte-size range of the full-quality encoding to the JPEG quality used for the saved
     * file.
     */
    class QualityTier(val range: LongRange, val qty: Int)

    // JPEG quality chosen by the size of the full-quality encoding
    private val tiers = listOf(
        QualityTier(0L..1024L * 180, 100),
        QualityTier(1024L * 180 + 1..1024L * 320, 90),
        QualityTier(1024L * 320 + 1..99_999_999_999, 80)
    )

    companion object

    /**
     * Returns the processed bitmap with the written file. The bitmap is still returned when
     * writing fails, and both are null only when processing yields no bitmap.
     */
    fun saveCompressedImage(context: Context, rotate: Float, getOriginBitmap: (BitmapFactory.Options) -> Bitmap?): Pair<Bitmap?, File?> {
        val bmp = BitmapProcessHelper.getProcessedBitmap(rotate, 800, 800, getOriginBitmap) ?: return Pair(null, null)
        var data = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        // A full-quality encoding of 250 KiB (256000 bytes) falls in the second tier and is
        // re-encoded at 90. Sizes outside every range fall back to 100.
        val quality = tiers.firstOrNull { data.size in it.range }?.qty ?: 100
        // At quality 100 the first encoding is kept, so no second compression runs.
        if (quality < 100) {
            data = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        }

        val file: File? = try {
            // A null base directory makes the whole file result null.
            val baseDir: File? = if (ExternalStorageHelper.isExternalStorageLegacy()) Environment.getExternalStorageDirectory() else context.getExternalFilesDir(null)
            baseDir?.run {
                File("$absolutePath/SSG/SSGLensImg").run {
                    mkdirs()
                    // The same name is reused on every call, so each save replaces the previous
                    // image.
                    File(this, "ssglens.jpg").let { target ->
                        if (target.exists()) target.delete()
                        val stream = FileOutputStream(target)
                        try {
                            stream.write(data)
                            stream.flush()
                            stream.close()
                            target
                        } catch (e: Exception) {
                            // A failed write closes the stream quietly and yields a null file.
                            try {
                                stream.close()
                            } catch (ignoreEx: Exception) {
                            }
                            null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
        return Pair(bmp, file)
    }


    fun procImageChosen(uri: Uri?, fragment: SsgLensCameraFragment, onSuccess: (Bitmap?, File) -> Unit, onError: () -> Unit) {
        // With no context, onError runs at once on the calling thread and nothing is launched.
        val context = fragment.context ?: return onError.invoke()
        fun decodeFile(path: String, options: BitmapFactory.Options?): Bitmap? = BitmapFactory.decodeFile(path, options)

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            var isSuccess: Boolean = false

            uri?.run {
                // EXIF orientation and decoding both read the cached copy's path, not the URI
                // itself.
                ExternalStorageHelper.copyFileToCacheFolder(SsgApplication.getContext(), uri)?.run {
                    val path = this.path
                    val rotate: Float = ImageUploadUtils.getExifOrientation(path).toFloat()
                    val (bmp: Bitmap?, file: File?) = saveCompressedImage(context, rotate) { options: BitmapFactory.Options -> decodeFile(path, options) }
                    file?.run {
                        // isSuccess is set only after onSuccess returns on the main thread. A null
                        // at any earlier step leaves it false, so the error callback runs below.
                        withContext(Dispatchers.Main) { onSuccess.invoke(bmp, file) }
                        isSuccess = true
                    }
                }
            }

            if (!isSuccess) withContext(Dispatchers.Main) { onError.invoke() }
        }
    }


    fun procImageCapture(imageProxy: ImageProxy?, fragment: SsgLensCameraFragment, onSuccess: (File) -> Unit, onError: () -> Unit) {
        val context = fragment.context ?: return onError.invoke()
        // A null proxy is reported synchronously, before any coroutine starts.
        if (imageProxy == null) return onError.invoke()
        fun decodeBytes(bytes: ByteArray, options: BitmapFactory.Options?): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            var isSuccess: Boolean = false

            imageProxy.run {
                // Only the first plane is read, and its bytes are decoded by BitmapFactory as an
                // encoded image. The rotation comes from the capture's rotationDegrees.
                val buffer = planes.firstOrNull()?.buffer
                // Rewinding makes the buffer be read from its start up to its limit, whatever its
                // current position.
                val data = buffer?.run { rewind(); ByteArray(remaining()).also { get(it) } }
                if (data != null) {
                    val rotate = imageInfo.rotationDegrees.toFloat()
                    // The processed bitmap is discarded, and only the saved file reaches
                    // onSuccess.
                    val (_: Bitmap?, file: File?) = saveCompressedImage(context, rotate) { options: BitmapFactory.Options -> decodeBytes(data, options) }
                    file?.run {
                        withContext(Dispatchers.Main) { onSuccess.invoke(file) }
                        isSuccess = true
                    }
                }
            }

            if (!isSuccess) withContext(Dispatchers.Main) { onError.invoke() }
        }
    }
}
