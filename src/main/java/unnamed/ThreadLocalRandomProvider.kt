/*
 * Gives each thread its own java.util.Random, created the first time that thread calls getImpl.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomProvider : AbstractJavaRandom() {

    private val mRandomThreadLocal = RandomThreadLocal()

    override fun getImpl(): Random = mRandomThreadLocal.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

}
