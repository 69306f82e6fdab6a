package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Memory check for screens that hold many images (the CS bot chat): when the system reports low
 * memory, or the app heap is above 80 % of what it may use, the image memory caches are cleared
 * before the screen loads more.
 */
object MemoryUtils {
    private const val HEAP_USAGE_LIMIT = 0.8

    fun checkMemorySize(context: Context?) {
        val runtime = Runtime.getRuntime()
        val usedHeap = runtime.totalMemory() - runtime.freeMemory()
        val heapFull = usedHeap > runtime.maxMemory() * HEAP_USAGE_LIMIT
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        if (heapFull || memoryInfo.lowMemory) {
            ImageLoader.clearMemoryCaches()
        }
    }
}
