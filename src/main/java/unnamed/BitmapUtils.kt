package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Environment

import com.environs.SsgApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The circle's diameter is the width. A bitmap taller than it is wide leaves transparent bands,
 * and a wider one gets its sides cut by the height.
 */
internal fun Bitmap.getCircledBitmap(): Bitmap {
    val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outputBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val srcRect = Rect(0, 0, width, height)
    val dstRect = Rect(0, 0, width, height)
    val xPos = width / 2f
    val yPos = height / 2f
    // Clears to fully transparent so pixels outside the circle stay empty.
    canvas.drawARGB(0, 0, 0, 0)
    // The circle must be drawn before the bitmap. SRC_IN then keeps bitmap pixels only where the
    // circle is opaque.
    canvas.drawCircle(xPos, yPos, width / 2f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, srcRect, dstRect, paint)
    return outputBitmap
}

/**
 * Height comes before width in the parameters.
 */
internal fun Bitmap.scaleCenterCrop(newHeight: Int, newWidth: Int, recycle: Boolean = true): Bitmap? {
    val sourceWidth = width
    val sourceHeight = height

    // Compute the scaling factors to fit the new height and width, respectively.
    // To cover the final image, the final scaling will be the bigger
    // of these two.
    val xScale = newWidth.toFloat() / sourceWidth
    val yScale = newHeight.toFloat() / sourceHeight
    // Example: 400x200 into 100x100 gives xScale 0.25 and yScale 0.5, so scale 0.5. The scaled
    // size is 200x100 with left -50, cropping 50 pixels from each side.
    val scale = xScale.coerceAtLeast(yScale)

    // Now get the size of the source bitmap when scaled
    val scaledWidth = scale * sourceWidth
    val scaledHeight = scale * sourceHeight

    // Let's find out the upper left coordinates if the scaled bitmap
    // should be centered in the new size give by the parameters
    val left = (newWidth - scaledWidth) / 2
    val top = (newHeight - scaledHeight) / 2

    // The target rectangle for the new, scaled version of the source bitmap will now
    // be
    val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

    // Finally, we create a new bitmap of the specified size and draw our new,
    // scaled bitmap onto it.
    val dest = Bitmap.createBitmap(newWidth, newHeight, config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dest)
    canvas.drawBitmap(this, null, targetRect, null)
    // By default the source is recycled and must not be used after this call.
    if (recycle) recycle()
    return dest
}

internal fun Bitmap.CompressFormat.toFormatString(): String {
    return when (this) {
        Bitmap.CompressFormat.JPEG -> ".jpg"
        Bitmap.CompressFormat.PNG -> ".png"
        else -> ".webp"
    }
}

internal fun Bitmap.toUri(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): Uri? {
    val bytes = ByteArrayOutputStream()
    compress(format, quality, bytes)
    val bytesArray = bytes.toByteArray()
    var outputStream: FileOutputStream? = null
    try {
        // With legacy storage the shared external root is used. Otherwise the app-specific
        // directory is used, which can be null and leads to a null result.
        val file = if (ExternalStorageHelper.isExternalStorageLegacy())
            Environment.getExternalStorageDirectory()
        else
            SsgApplication.sActivityContext.getExternalFilesDir(null)

        if (file != null) {
            val filesDir = File("${file.absolutePath}/Mart/MartCache").apply { mkdirs() }
            // The file name is fixed per format, so each call replaces the previous file. A Uri
            // returned earlier then points to the new image.
            val tempFile = File(filesDir, "temp" + format.toFormatString()).apply {
                if (exists()) delete()
            }
            outputStream = FileOutputStream(tempFile)
            outputStream.write(bytesArray)
            outputStream.flush()
            outputStream.close()
            return Uri.fromFile(tempFile)
        }
    } catch (e: Exception) {
        try {
            outputStream?.close()
        } catch (ignored: Exception) {
        }
    }
    return null
}
