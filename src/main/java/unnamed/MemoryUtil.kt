/*
 * Frees Fresco image memory when the system reports memory pressure and as the fragment stack
 * grows. onLowMemory clears all caches and onTrimMemory trims to the given level, and both log the
 * level to analytics. evictImageCaches compares the stack manager's continuous count with
 * lastStackCount, then chooses between clearing caches for tags gathered from the top of the stack
 * and a lighter trim at level 5. Every cache action runs through runWithMemoryLog, which in debug
 * builds logs how much memory was freed.
 */
package unnamed

import android.os.Environment
import com.facebook.drawee.backends.pipeline.Fresco

object MemoryUtil {

    const val TAG = "MemoryUtil"
    /**
     * Both check methods update this only when they return true, so once a count has triggered an
     * action, that same count triggers nothing more.
     */
    private var lastStackCount = FragmentStackManager2.getContinuousStackCount()

    private fun clearUnlistedFragmentCaches(fragmentTags: ArrayList<String>) {
        FrescoImageLoader.clearUnlistedMemoryCaches(*fragmentTags.toTypedArray())
    }

    private fun trimImageMemory() {
        FrescoImageLoader.trimMemory(5)
    }

    private fun clearAllCaches() {
        FrescoImageLoader.clearAllCaches()
    }

    @JvmStatic
    fun isExternalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    private fun trimMemoryTo(level: Int) {
        FrescoImageLoader.trimMemory(level)
    }

    @JvmStatic
    fun onLowMemory() {
        if (BuildConfig.DEBUG) LogUtil.w(TAG, "\u26A0\uFE0F onLowMemory triggered \u26A0\uFE0F")
        // onLowMemory()는 -1로 로깅함
        AnalyticsTracker.logLowMemory(-1)
        runWithMemoryLog { clearAllCaches() }
    }

    @JvmStatic
    fun onTrimMemory(level: Int) {
        if (BuildConfig.DEBUG) LogUtil.w(TAG, "\u26A0\uFE0F onTrimMemory triggered \u26A0\uFE0F")
        AnalyticsTracker.logLowMemory(level)
        runWithMemoryLog { trimMemoryTo(level) }
    }

    fun evictImageCaches() {
        // The clear check comes first and leaves lastStackCount unchanged when false; e.g. with
        // max 10, count 20 clears, while count 15 fails 15 % 10 but passes 15 % 5 and trims.
        if (shouldClearCaches()) {
            if (BuildConfig.DEBUG) LogUtil.w(TAG, "\u26A0\uFE0F ClearMemoryCaches triggered \u26A0\uFE0F")

            val topIndex = FragmentStackManager2.getTopIndexInStack()
            // E.g. topIndex 7 gives 5, so the tags at 7, 6 and 5 are collected; topIndex 4 gives
            // 2, so nothing runs. Null tags are skipped.
            val deleteFragmentIndex = topIndex - 2
            if (deleteFragmentIndex > 2) {
                // 최상단부터 두 단계 아래까지의 프래그먼트 태그 수집
                val deleteFragmentTags = arrayListOf<String>()
                for (index in topIndex downTo deleteFragmentIndex) {
                    val targetTag = FragmentStackManager2.getFragmentTag(index)
                    targetTag?.let { deleteFragmentTags.add(it) }
                }
                if (deleteFragmentTags.isNotEmpty()) {
                    runWithMemoryLog { clearUnlistedFragmentCaches(deleteFragmentTags) }
                }
            }
        } else if (shouldTrimImageCaches()) {
            if (BuildConfig.DEBUG) LogUtil.w(TAG, "\u26A0\uFE0F TrimImageMemoryCaches triggered \u26A0\uFE0F")

            runWithMemoryLog { trimImageMemory() }
        }
    }

    // 연속 스택 수가 바뀌었고 최대 스택 수의 배수일 때 true
    private fun shouldClearCaches(): Boolean {
        val continuousStackCount = FragmentStackManager2.getContinuousStackCount()
        if (continuousStackCount != lastStackCount) {
            if (continuousStackCount % FragmentStackManager2.getMaxStackCount() == 0) {
                lastStackCount = continuousStackCount
                return true
            }
        }
        return false
    }

    // 연속 스택 수가 바뀌었고 최대 스택 수 절반의 배수일 때 true
    private fun shouldTrimImageCaches(): Boolean {
        val continuousStackCount = FragmentStackManager2.getContinuousStackCount()
        if (continuousStackCount != lastStackCount) {
            // Integer division, so a max of 7 checks multiples of 3.
            if (continuousStackCount % (FragmentStackManager2.getMaxStackCount() / 2) == 0) {
                lastStackCount = continuousStackCount
                return true
            }
        }
        return false
    }

    // DEBUG 빌드에서는 실행 전후로 해제된 메모리 양을 로깅
    private fun runWithMemoryLog(block: () -> Unit) {
        if (BuildConfig.DEBUG) {
            // Used heap is total minus free memory.
            val beforeAppMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
            val beforePipelineMemory =
                Fresco.getImagePipeline().getBitmapMemoryCache().sizeInBytes.toLong()

            block.invoke()

            val afterAppMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
            val afterPipelineMemory =
                Fresco.getImagePipeline().getBitmapMemoryCache().sizeInBytes.toLong()
            // If used heap did not drop, the drop in the bitmap cache size is used instead, after
            // a marker is logged.
            var freedMemory = beforeAppMemory - afterAppMemory
            if (freedMemory <= 0) {
                freedMemory = "PipelineMemory".let {
                    LogUtil.w(TAG, "♻️ $it")
                    beforePipelineMemory - afterPipelineMemory
                }
            }
            if (freedMemory > 0) {
                // Bytes divided by 1024*1024 give whole megabytes, e.g. 3,145,728 becomes 3.
                LogUtil.w(TAG, "♻️ Memory freed: ${freedMemory / (1024 * 1024)} MB")
            } else {
                LogUtil.w(TAG, "♻️ Memory freed: $freedMemory KB")
            }
        } else {
            // Release builds run the action without measuring anything.
            block.invoke()
        }
    }
}
