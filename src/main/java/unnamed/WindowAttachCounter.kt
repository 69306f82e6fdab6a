package unnamed

import android.view.View
import java.lang.reflect.Method

/**
 * Reads View.getWindowAttachCount(), which View keeps protected: the number of times the view has
 * been attached to a window (0 while it never was).
 */
object WindowAttachCounter {

    private val getWindowAttachCount: Method? by lazy {
        runCatching {
            View::class.java.getDeclaredMethod("getWindowAttachCount").apply { isAccessible = true }
        }.getOrNull()
    }

    @JvmStatic
    fun windowAttachCount(view: View): Int =
        getWindowAttachCount?.let { runCatching { it.invoke(view) as Int }.getOrNull() } ?: 0
}
