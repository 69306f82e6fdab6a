package unnamed

import android.content.Context
import android.net.Uri
import com.environs.SsgApplication
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotPhotoData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotVideoData
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.VideoMessage
import java.io.File
import java.io.FileOutputStream
import kr.co.minolio.R

/**
 * Turns a captured or picked photo/video into the data of a CS bot chat message. The upload reads
 * a local file, so a content URI is first copied into the app's temp folder; the message's url is
 * then that file's URI.
 */
object MediaUtils {

    /** The talk's limits for a sent video (as in the talk's own video viewer). */
    private const val VIDEO_MAX_SIZE_MB = 400L
    private const val VIDEO_MAX_MINUTES = 10L

    @JvmStatic
    fun getPhotoData(context: Context?, uri: Uri?): CSBotPhotoData? {
        val file = toLocalFile(context, uri) ?: return null
        return CSBotPhotoData(PhotoMessage().apply {
            url = Uri.fromFile(file).toString()
            sendingFilePath = file.absolutePath
        })
    }

    @JvmStatic
    fun getVideoData(context: Context?, uri: Uri?): CSBotVideoData? {
        val file = toLocalFile(context, uri) ?: return null
        return CSBotVideoData(VideoMessage().apply {
            url = Uri.fromFile(file).toString()
        })
    }

    /**
     * False (with the talk's toast) for a video that can't be read, is over 400 MB or runs 10
     * minutes or more.
     */
    @JvmStatic
    fun isVideoValid(context: Context?, uri: Uri?): Boolean {
        val file = toLocalFile(context, uri) ?: return false
        if (MediaFileUtils.getFileSizeMB(file.length()) > VIDEO_MAX_SIZE_MB) {
            showToast(context, R.string.talk_media_alert_over_file_size)
            return false
        }
        val duration = MediaFileUtils.getVideoDuration(file.absolutePath)
        if (duration > 0 && duration / 60000 >= VIDEO_MAX_MINUTES) {
            showToast(context, R.string.talk_media_alert_over_duration)
            return false
        }
        return true
    }

    private fun showToast(context: Context?, messageRes: Int) {
        val ctx = context ?: SsgApplication.getContext()
        ToastManager.getInstance().showToast(ctx, ctx.getString(messageRes), 3000L)
    }

    /** The file behind [uri]: a file URI as it is, a content URI copied once into the temp folder. */
    private fun toLocalFile(context: Context?, uri: Uri?): File? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") {
            val path = uri.path ?: return null
            return File(path).takeIf { it.exists() }
        }
        val ctx = context ?: return null
        val dir = MediaFileUtils.getTempFilePath(ctx) ?: return null
        val type = ctx.contentResolver.getType(uri)
        val ext = when {
            type == null -> ""
            type.startsWith("video/") -> ".mp4"
            else -> ".jpg"
        }
        val target = File(dir, MediaFileUtils.getFileName() + ext)
        return try {
            ctx.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            } ?: return null
            target
        } catch (e: Exception) {
            e.printStackTrace()
            target.delete()
            null
        }
    }
}
