/*
 * Keeps a single splash image cached as a PNG under cacheDir/splashImage, and stores its file name
 * and display period in SsgPrefs. init compares the file name taken from the image URL with the
 * saved one. When they differ, it deletes the old file, downloads the new image through Fresco,
 * writes it, and records the name only after the write. loadValidSplashImageSavedFilePath returns
 * the cached path only while a name is stored and the current time falls within the stored period.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.api.launch.option.data.SplashImageDiData
import com.environs.SsgApplication
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import java.io.FileOutputStream
import unnamed.DisplayUtils as DisplayUtil

object SplashImageManager {
    /**
     * 전처리
     *
     * 1. 스플래시 이미지 다운로드
     * 2. 기간정보 업데이트
     */
    @JvmStatic
    fun init(splashImage: SplashImageDiData) {
        // A null or empty URL takes the clear branch, which removes both the file and all three
        // prefs.
        if (!TextUtils.isEmpty(splashImage.imgFileNm)) {
            /**
             * 이미지 파일명 변경처리 검사
             */
            val savedFileName = getSplashImgFileName()
            // Takes the URL's last path segment. For example, a path ending in /img/splash.png
            // gives splash.png.
            val newFileName = fileNameFromUrl(splashImage.imgFileNm)

            // The download runs only when the new name is non-empty and differs from the saved
            // one. With the same name, only the dates below are refreshed. The dates are saved
            // right away, while the download continues asynchronously.
            if (newFileName != null && newFileName.isNotEmpty() && !TextUtils.equals(savedFileName, newFileName)) { // 이미지 변경
                deleteSplashFile()
                LogUtil.debugDefault("SplashImageManager> loadImage=$savedFileName!=$newFileName")
                // The first two ResizeOptions arguments are the width, capped at 2048 by the
                // display width (1080 stays 1080, 2400 becomes 2048), and a height of 2048. The
                // third argument is the maximum bitmap size.
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(splashImage.imgFileNm))
                        .setResizeOptions(
                            ResizeOptions(
                                minOf(DisplayUtil.getDisplayWidth(SsgApplication.getContext()).toDouble(), 2048.0).toInt(),
                                2048,
                                6144f
                            )
                        )
                        .build()
                // Failures are ignored and the prefs name stays unchanged. The saved name
                // therefore still differs on the next init, and the download is tried again.
                Fresco.getImagePipeline().fetchDecodedImage(request, SsgApplication.sActivityContext)
                        .also { dataSource ->
                            dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage?>?>() {
                                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) = Unit
                                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                                    // Intermediate results are skipped; only the finished result
                                    // is handled.
                                    if (!dataSource.isFinished) {
                                        return
                                    }
                                    val imageReference = dataSource.result
                                    if (imageReference != null) {
                                        try {
                                            val closeableImage = imageReference.get()
                                            // Decoded images that are not CloseableBitmap are
                                            // neither saved nor recorded.
                                            if (closeableImage is CloseableBitmap) {
                                                val bitmap: Bitmap = closeableImage.getUnderlyingBitmap()
                                                saveBitmapAsPng(bitmap, newFileName)
                                                saveSplashFileName(newFileName)
                                            }
                                        } finally {
                                            // Closing in finally releases the image reference and
                                            // the data source even if writing throws.
                                            CloseableReference.closeSafely(imageReference)
                                            dataSource.close()
                                        }
                                    }
                                }
                            }, CallerThreadExecutor.getInstance())
                        }
            } else {
                LogUtil.debugDefault("SplashImageManager> loadImage=$savedFileName==$newFileName")
            }

            // 기간 정보 업데이트 
            saveSplashDates(splashImage)
        } else { // 이미지 클리어
            deleteSplashFile()
            clearSplashPrefs()
            LogUtil.debugDefault(
                "SplashImageManager> clear"
            )
        }
    }

    /**
     * 기간내 유효한 스플래시 이미지 로컬파일 경로
     */
    @JvmStatic
    fun loadValidSplashImageSavedFilePath(): String? {
        val savedFileName = getSplashImgFileName()
        // Returns null after a clear, because clearSplashPrefs stores an empty name.
        return if (!TextUtils.isEmpty(savedFileName) && isWithinDatePeriod(
                getSplashImgStartTime(),
                getSplashImgEndTime()
            )
        ) {
            LogUtil.debugDefault("SplashImageManager> load file= ${resolveSavedFilePath(savedFileName)}")
            resolveSavedFilePath(savedFileName)
        } else {
            LogUtil.debugDefault("SplashImageManager> load file= null2")
            null
        }
    }

    /**
     * 기간정보 검사
     */
    private fun isWithinDatePeriod(statDate: String?, endDate: String?): Boolean {
        // Both dates must be non-empty before DateUtil compares them with the current time, using
        // the yyyyMMddHHmmss pattern.
        return !TextUtils.isEmpty(statDate)
                && !TextUtils.isEmpty(endDate)
                && DateUtil.checkTimeWithCurTime(statDate, endDate, "yyyyMMddHHmmss")
    }

    private fun clearSplashPrefs() {
        // Stores empty strings rather than removing the keys, and the readers treat empty as
        // unset.
        SsgPrefs.setSplashImgFileName("")
        SsgPrefs.setSplashImgStartTime("")
        SsgPrefs.setSplashImgEndTime("")
    }

    private fun deleteSplashFile() {
        try {
            val splashPath = getSplashImageDir()
            val file = File("$splashPath")
            if (file.exists()) {
                file.delete()
                LogUtil.debugDefault(
                    "SplashImageManager> deleteFile=" + file.absolutePath
                )
            } else {
                LogUtil.debugDefault(
                    "SplashImageManager> deleteFile(not exist)=" + file.absolutePath
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty string for null, empty or unparseable input. lastPathSegment can be null,
     * which init also rejects.
     */
    private fun fileNameFromUrl(url: String?): String? {
        return try {
            if (url == null || url.isEmpty()) {
                ""
            } else Uri.parse(url).lastPathSegment
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    private fun getSplashImgEndTime(): String? {
        return SsgPrefs.getSplashImgEndTime()
    }

    private fun getSplashImgFileName(): String? {
        return SsgPrefs.getSplashImgFileName()
    }

    private fun getSplashImgStartTime(): String? {
        return SsgPrefs.getSplashImgStartTime()
    }

    private fun resolveSavedFilePath(savedFileName: String?): String {
        return "${getSplashImageDir()}/$savedFileName"
    }

    private fun getSplashImageDir(): String {
        // The directory is created on demand, so every path lookup works even after a delete.
        val sDir = File("${SsgApplication.getContext().cacheDir.path}/splashImage")
        if (!sDir.exists()) {
            sDir.mkdir()
        }
        return sDir.path
    }

    /**
     * 비트맵을 png 포멧으로 로컬에 저장한다.
     */
    private fun saveBitmapAsPng(bitmap: Bitmap, fileNm: String?) {
        // createNewFile leaves an existing file in place, and FileOutputStream then truncates it.
        // Exceptions are printed, not rethrown.
        try {
            val outputFile = File(resolveSavedFilePath(fileNm))
            outputFile.createNewFile()
            val outputStream = FileOutputStream(outputFile)
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                outputStream
            )
            outputStream.flush()
            outputStream.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun saveSplashFileName(newFileNm: String) {
        // An empty name is never stored, so the previous name stays.
        if (!TextUtils.isEmpty(newFileNm)) {
            SsgPrefs.setSplashImgFileName(newFileNm)
        }
        LogUtil.debugDefault("SplashImageManager> saveSplashFileName start=$newFileNm")
    }

    private fun saveSplashDates(splashImageDiData: SplashImageDiData) {
        var startDate: String? = splashImageDiData.strtDts
        var endDate: String? = splashImageDiData.endDts
        // Missing dates are stored as "0". This passes isWithinDatePeriod's emptiness check, and
        // DateUtil then decides the result.
        if (TextUtils.isEmpty(startDate)) startDate = "0"
        if (TextUtils.isEmpty(endDate)) endDate = "0"
        SsgPrefs.setSplashImgStartTime(startDate ?: "")
        SsgPrefs.setSplashImgEndTime(endDate ?: "")
        LogUtil.debugDefault("SplashImageManager> saveDate start=$startDate,end=$endDate")
    }
}
