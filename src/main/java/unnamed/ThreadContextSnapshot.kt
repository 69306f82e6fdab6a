package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Holds the [ThreadContextElement]s of [context] together with the states they replaced.
 * [restore] hands each saved state back to its element, the last appended first.
 */
internal class ThreadContextSnapshot(val context: CoroutineContext, size: Int) {
    val values = arrayOfNulls<Any?>(size)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    var size = 0

    /**
     * At most the constructor's size may be appended, or the arrays overflow.
     */
    fun append(element: ThreadContextElement<*>, oldState: Any?) {
        values[size] = oldState
        this@ThreadContextSnapshot.elements[size] = element as ThreadContextElement<Any?>
        ++size
    }

    fun restore(context: CoroutineContext) {
        // Walks backwards so the last element changed is the first restored.
        for (i in size - 1 downTo 0) elements[i]!!.restoreThreadContext(context, values[i])
    }
}
