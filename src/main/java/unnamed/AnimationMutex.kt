package unnamed

/**
 * Orders a screen's animations and the work that must wait for them.
 *
 * The mutex counts its holders: [lock] adds one, [unlock] takes one away. While it is held,
 * [withLock] actions and [animate] blocks wait in a queue; when the last holder unlocks they run
 * in the order they were given. An [animate] block holds the mutex from its start until it calls
 * the unlock it receives, so the animations run one after another and the queued work after them.
 * [releaseCoroutine] drops everything still waiting and frees the mutex (a destroyed screen or a
 * detached view); unlocks that belonged to the released holders are then ignored.
 */
class AnimationMutex {

    /** The unlock handed to an [animate] block; it releases its hold once, however often called. */
    interface Unlock : () -> Unit, Producer<Unit> {
        override fun invoke()
    }

    /** A queued [withLock] action ([block] null) or [animate] block. */
    private class Waiting(val action: (() -> Unit)?, val block: ((Unlock) -> Unit)?)

    private val waiting = ArrayDeque<Waiting>()
    private var holders = 0

    // Raised by releaseCoroutine(), so an Unlock from before the release does nothing.
    private var generation = 0

    val isLocked: Boolean
        @Synchronized get() = holders > 0

    @Synchronized
    fun lock() {
        holders++
    }

    fun unlock() {
        synchronized(this) {
            if (holders == 0) return
            holders--
        }
        runWaiting()
    }

    /** Runs [action] now when the mutex is free, else once every holder has unlocked. */
    fun withLock(action: () -> Unit) {
        synchronized(this) {
            if (holders > 0 || waiting.isNotEmpty()) {
                waiting.addLast(Waiting(action, null))
                return
            }
        }
        action()
    }

    /**
     * Runs [block] with the mutex held as soon as it is free. The mutex stays held until [block]
     * (or whatever it hands the unlock to, e.g. an animation's end listener) calls the unlock.
     */
    fun animate(block: (Unlock) -> Unit) {
        val unlock: Unlock
        synchronized(this) {
            if (holders > 0 || waiting.isNotEmpty()) {
                waiting.addLast(Waiting(null, block))
                return
            }
            holders++
            unlock = newUnlock()
        }
        block(unlock)
    }

    /** Frees the mutex and forgets the waiting actions; later calls use it afresh. */
    @Synchronized
    fun releaseCoroutine() {
        waiting.clear()
        holders = 0
        generation++
    }

    private fun newUnlock(): Unlock {
        val owner = generation
        return object : Unlock {
            private var done = false

            override fun invoke() {
                synchronized(this@AnimationMutex) {
                    if (done || owner != generation) return
                    done = true
                }
                unlock()
            }
        }
    }

    /**
     * Runs the waiting entries in order until one of them takes the mutex again (an [animate]
     * block, or an action that calls [lock]); the rest keep waiting for that holder.
     */
    private fun runWaiting() {
        while (true) {
            val next: Waiting
            var unlock: Unlock? = null
            synchronized(this) {
                if (holders > 0) return
                next = waiting.removeFirstOrNull() ?: return
                if (next.block != null) {
                    holders++
                    unlock = newUnlock()
                }
            }
            val block = next.block
            if (block != null) block(unlock!!) else next.action?.invoke()
        }
    }
}
