package unnamed

import android.view.View
import java.util.WeakHashMap

/**
 * Lets a view skip rebuilding itself when it is bound again with the data it already shows.
 * The last data of each view is kept until the view is garbage collected. Views are bound on the
 * main thread only.
 */
object DataChangeChecker {

    private val lastData = WeakHashMap<View, Any?>()

    /**
     * True when [data] differs (by equals) from the data [view] was last checked with, or on the
     * view's first check; [data] becomes the view's last data either way.
     */
    @JvmStatic
    fun isChanged(view: View, data: Any?): Boolean {
        val isFirst = !lastData.containsKey(view)
        val previous = lastData.put(view, data)
        return isFirst || previous != data
    }
}
