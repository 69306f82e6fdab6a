/*
 * Prepares a picked image for upload. It copies the image into a cache folder, shrinks and
 * re-orients it in place, and returns a file Uri only when the result fits the size limit.
 * getResizedImageUri drives the flow, with getCacheImageFile supplying the target file.
 * resizedImageFile then decodes with a power-of-two sample from calculateInSampleSize, scales with
 * getResizeWidthAndHeight, applies the EXIF rotation and rewrites the same file as JPEG. All
 * cached uploads share the UPLOAD_DIRECTORY folder, which clearUploadImageCache empties.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File

const val MAX_UPLOAD_IMAGE_MB = 10
const val UPLOAD_DIRECTORY: String = "/upload/"
const val UPLOAD_FILE_NAME: String = "uploadImage"

fun calculateInSampleSize(options: BitmapFactory.Options, maxLength: Int): Int {
    val (width: Int, height: Int) = options.outWidth to options.outHeight
    var inSampleSize = 1

    val halfMaxLength = maxLength
    if (width > maxLength || height > maxLength) {
        val halfWidth: Int = width / 2
        val halfHeight: Int = height / 2
        // Doubles the sample while both half sides, divided by it, stay at or above maxLength. For
        // example, 4000x3000 with maxLength 1500 gives halves 2000 and 1500. At sample 1 both
        // pass, so it becomes 2. At 2 the height gives 750, so it stops at 2.
        while (halfHeight / inSampleSize >= halfMaxLength && halfWidth / inSampleSize >= halfMaxLength) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

fun clearUploadImageCache(context: Context?) {
    try {
        val uploadPathDir = File(MediaFileUtils.getTempFilePath(context) + UPLOAD_DIRECTORY)
        if (uploadPathDir.exists() && uploadPathDir.isDirectory) {
            // Only the files directly in the folder are deleted. If listFiles returns null nothing
            // happens, and any exception is swallowed.
            uploadPathDir.listFiles()?.forEach { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    } catch (e: Exception) {
        // Ignore
    }
}

fun getCacheImageFile(context: Context, imageName: String? = null): File {
    val uploadPathDir = File(MediaFileUtils.getTempFilePath(context) + UPLOAD_DIRECTORY)
    if (!uploadPathDir.exists()) {
        uploadPathDir.mkdirs()
    }

    // A blank or null name gives "uploadImage.jpg". A name "a" gives "uploadImage_a.jpg", so calls
    // with the same name reuse one file.
    var newImageName = if (imageName.isNullOrBlank()) {
        UPLOAD_FILE_NAME
    } else {
        "${UPLOAD_FILE_NAME}_$imageName"
    }

    return File(uploadPathDir, "$newImageName.jpg").apply {
        createNewFile()
    }
}

fun getFileName(uri: Uri?): String? {
    uri?.lastPathSegment?.let { lastFileName ->
        val dotIndex = lastFileName.lastIndexOf(".")
        // Keeps everything before the last dot. "a.b.png" gives "a.b", a name with no dot is
        // returned whole, and ".png" gives an empty string.
        val lastIndex = if (dotIndex <= -1) {
            lastFileName.length
        } else {
            dotIndex
        }
        return lastFileName.substring(0, lastIndex)
    }
    return null
}

fun getResizeWidthAndHeight(width: Int, height: Int, maxLength: Int): Pair<Int, Int> {
    val heightRate: Double = height / width.toDouble()
    val widthRate: Double = width / height.toDouble()
    // Caps the longer side at maxLength and keeps the aspect ratio, truncating the other side.
    // 3000x2000 with 1500 gives 1500x1000, 2000x3000 gives 1000x1500, and a square 3000x3000 takes
    // the width branch, giving 1500x1500.
    return if (width > maxLength && width >= height) {
        Pair(maxLength, (maxLength * heightRate).toInt())
    } else if (height > maxLength) {
        Pair((maxLength * widthRate).toInt(), maxLength)
    } else Pair(width, height)
}

fun resizedImageFile(srcFile: File, maxLength: Int): Boolean {
    return try {
        val resizedImage = resizedImageFromFile(srcFile, maxLength)
        // The EXIF orientation is read from srcFile before the output stream below opens it and
        // truncates it.
        val rotatedImage = resizedImage.rotateImage(srcFile.absolutePath)
        srcFile.outputStream().use { outputStream ->
            rotatedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            resizedImage.recycle()
            rotatedImage.recycle()
        }
        true
    } catch (e: Exception) {
        // Any decode, rotation or write failure reports false instead of throwing.
        false
    }
}

fun resizedImageFromFile(file: File, maxLength: Int): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.path, options)
    options.inSampleSize = calculateInSampleSize(options, maxLength)
    options.inJustDecodeBounds = false
    val srcBitmap = BitmapFactory.decodeFile(file.path, options)

    // After the full decode these hold the sampled size, not the original. 4000x3000 with sample 2
    // reads 2000x1500, which is then scaled to 1500x1125.
    val width: Int = options.outWidth
    val height: Int = options.outHeight
    return if (width > maxLength || height > maxLength) {
        val (resizedWidth: Int, resizedHeight: Int) = getResizeWidthAndHeight(
            width,
            height,
            maxLength
        )
        Bitmap.createScaledBitmap(srcBitmap, resizedWidth, resizedHeight, true)
    } else {
        srcBitmap
    }
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

fun Bitmap.rotateImage(path: String): Bitmap {
    return try {
        val exif = ExifInterface(path)
        val orientation: Int = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Only the three plain rotations are applied. Flipped or transposed orientations, and a
        // missing tag, leave the bitmap as it is.
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        if (rotationAngle > 0) {
            rotate(rotationAngle.toFloat())
        } else this
    } catch (e: Exception) {
        this
    }
}
fun showImageUploadGuideDialog(
    context: Context?,
    callback: () -> Unit,
    isShown: Boolean,
    maxUploadMB: Int = MAX_UPLOAD_IMAGE_MB,
    maxCount: Int = 0
) {
    // With a null context the callback is never run.
    if (context == null) return
    // When the guide was already shown, the callback runs at once with no dialog.
    if (isShown) {
        callback.invoke()
        return
    }
    val guideMessage = if (maxCount > 0) context.getString(R.string.image_upload_limit_guide, maxUploadMB, maxCount)
    else context.getString(R.string.image_upload_guide, maxUploadMB)

    AlertDialogBuilder(context)
        .setMessage(guideMessage)
        .setPositiveButton(R.string.ok) { di: DialogInterface, i: Int ->
            callback.invoke()
        }
        .setNegativeButton(R.string.cancel)
        .setCancelable(false)
        .show()
}

@JvmOverloads
fun getResizedImageUri(context: Context, imageUri: Uri?, useImageName: Boolean = false): Uri? {
    // With useImageName, the cached file takes its name from the Uri's last path segment minus its
    // extension.
    return getResizedImageUri(
        context = context,
        imageUri = imageUri,
        imageName = if (useImageName) getFileName(uri = imageUri) else null
    )
}

@JvmOverloads
@Suppress("MagicNumber")
fun getResizedImageUri(
    context: Context,
    imageUri: Uri?,
    imageName: String?,
    maxUploadMB: Int = MAX_UPLOAD_IMAGE_MB,
): Uri? {
    if (imageUri != null) {
        // With the default of 10 this is 10485760 bytes.
        val limitBytes = maxUploadMB * 1024 * 1024

        try {
            val clipDataFile = ExternalStorageHelper.copyFileToDstFolder(
                context = context,
                srcUri = imageUri,
                dstFile = getCacheImageFile(context = context, imageName = imageName)
            )!!
            var success = resizedImageFile(srcFile = clipDataFile, maxLength = 1500)

            if (clipDataFile.length() > limitBytes) {
                // Shrinks the already resized file a second time, and only this second result
                // decides success.
                success = resizedImageFile(srcFile = clipDataFile, maxLength = 1000)
            }

            if (clipDataFile.length() > 0 && clipDataFile.length() <= limitBytes && success) {
                return Uri.fromFile(clipDataFile)
            }
        } catch (e: Exception) {
        }
    }
    // Reached for a null Uri, a failed copy or resize, a thrown exception, an empty file, or a
    // file still over the limit.
    ToastManager.show(context.getString(R.string.media_alert_file_size, maxUploadMB))
    return null
}
