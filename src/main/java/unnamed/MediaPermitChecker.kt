/*
 * Screens media picked by the user. checkImagePermit rejects screenshots and GIFs, and
 * checkVideoSizeLimit rejects videos over 50. Each shows a toast through showTypeAlert before
 * returning false. Screenshot detection looks at the display name first and reads EXIF tags from
 * the stream only when the name found nothing. createImageFile creates a timestamped temporary
 * JPEG in the app's external pictures directory.
 */
package unnamed

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.environs.SsgApplication
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.MediaAlertType.GIF
import unnamed.MediaFileUtils.getFileSizeMB
import unnamed.MediaAlertType.OVER_VIDEO_SIZE
import unnamed.MediaAlertType.SCREEN_SHOT
import unnamed.MediaAlertType.SCREEN_SHOT_MANY

/**
 * gif여부, 스크린샷 여부 확인후 alert 표시
 * @return 진행 가능하면 true
 * @param isMany 한번에 여러장 추가할 경우 true
 */
fun checkImagePermit(context: Context, uri: Uri, isMany: Boolean = false): Boolean {
    var gif = false
    var screenshot = false

    // If the query returns null or an empty cursor, both flags stay false and the EXIF check below
    // still runs.
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            if (index != -1) {
                val filename = cursor.getString(index)?.takeIf { it.isNotEmpty() }
                filename?.let {
                    // Gif is judged by the extension; the screenshot words match anywhere in the name, ignoring case.
                    gif = it.endsWith(".gif", true)
                    screenshot = it.contains("screenshot", true) || it.contains("capture", true) || it.contains("스크린샷")
                }
            }
        }
    }

    if (!screenshot) {
        // Only FileNotFoundException is caught, and a null stream just skips the EXIF check.
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input).run {
                    // A camera make or model marks the image as a camera photo, and the software
                    // tag is not examined.
                    if (getAttribute(ExifInterface.TAG_MAKE) != null || getAttribute(ExifInterface.TAG_MODEL) != null) {
                        // OK
                    } else {
                        // With no make or model, the software tag is matched case-insensitively by
                        // substring or by prefix, and a missing tag leaves screenshot false.
                        getAttribute(ExifInterface.TAG_SOFTWARE)?.let { soft ->
                            if (soft.contains("screenshot", true)
                                || soft.contains("capture", true)
                                || soft.startsWith("android ap", true)
                                || soft.startsWith("android sp", true)
                                || soft.startsWith("android tp", true)
                            ) {
                                screenshot = true
                            }
                        }
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            // ignore
        }
    }
    when {
        // Screenshot wins over GIF, so a file named "screenshot.gif" shows the screenshot alert
        // rather than the format alert.
        screenshot -> {
            showTypeAlert(context, if (isMany) SCREEN_SHOT_MANY else SCREEN_SHOT)
            return false
        }
        gif -> {
            showTypeAlert(context, GIF)
            return false
        }
        else -> return true
    }
}

/**
 * 비디오 최대 용량 50mb 체크
 * @return 진행 가능하면 true
 */
fun checkVideoSizeLimit(context: Context?, uri: Uri?): Boolean {
    // The size is read through the application context, and the passed context is used only for
    // the alert. A value of exactly 50 passes, and only values above 50 are rejected.
    val fileSize = getFileSizeMB(getFileLengthFromUri(SsgApplication.getContext(), uri))
    // 비디오 최대용량 체크
    if (fileSize > 50) {
        showTypeAlert(context, OVER_VIDEO_SIZE)
        return false
    }

    return true
}

/**
 * 파일 선택 제한에 대한 알럿 출력
 * 제한 시나리오 : gif, 동영상용량 초과, 스크린샷
 */
fun showTypeAlert(context: Context?, type: MediaAlertType) {
    // With a null context no toast appears, but callers still receive false.
    context?.let {
        ToastUtil.show(
            it.getString(
                when(type) {
                    SCREEN_SHOT -> StringResourceIds.product_review_media_alert_screenshot
                    SCREEN_SHOT_MANY -> StringResourceIds.product_review_media_alert_screenshot_many
                    GIF -> StringResourceIds.product_review_media_alert_file_format
                    OVER_VIDEO_SIZE -> StringResourceIds.product_review_media_alert_file_size_50
                }
            )
        )
    }
}

/**
 * Any exception yields null. If the pictures directory is null, createTempFile uses the default
 * temporary directory.
 */
fun createImageFile(): File? {
    return try {
        // createTempFile adds random characters after the prefix, so two calls within the same
        // second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(Date())
        val imageFileName: String = "JPEG_" + timeStamp + "_"
        val storageDir: File? = SsgApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
    } catch (ignore: Exception) {
        null
    }
}
