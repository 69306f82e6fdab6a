/*
 * Exposes the kotlinx coroutine dispatchers through one object with @JvmStatic, so Java code can
 * read them as static fields. Main is a getter, so it is looked up again on every access.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

object Dispatchers {
    @JvmStatic
    val Default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    @JvmStatic
    val IO: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    @JvmStatic
    val Unconfined: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined

    @JvmStatic
    val Main: MainCoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main

    /**
     * Shuts down the coroutine worker threads behind Default and IO.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun shutdown() {
        kotlinx.coroutines.Dispatchers.shutdown()
    }
}
