package unnamed

import java.lang.ref.WeakReference

/**
 * Passes the UPDATE_MY_CLIP_LIST event, sent on [EventBus] whenever [LikeStore2]'s likes change, and
 * the like helpers' LIKE_CLICK on to the registered [LikeObserver]s. Observers are held weakly, so a
 * view that is never unregistered can still be collected. The registry is subscribed to the bus only
 * while it has observers.
 */
class LikeObserverRegistry private constructor() {

    private val observers = ArrayList<WeakReference<LikeObserver>>()

    /**
     * An observer standing for the same object as one already registered replaces it, so a view
     * registered on every attach is notified once per change.
     */
    fun register(observer: LikeObserver) {
        val subscribe = synchronized(observers) {
            removeLocked(observer.getObject())
            observers.add(WeakReference(observer))
            observers.size == 1
        }
        if (subscribe) {
            EventBus.get().register(this)
        }
    }

    fun unRegister(observer: LikeObserver) {
        val unsubscribe = synchronized(observers) {
            removeLocked(observer.getObject())
            observers.isEmpty()
        }
        if (unsubscribe) {
            EventBus.get().unRegister(this)
        }
    }

    /** Drops the entries for [target] and those whose observer was collected. */
    private fun removeLocked(target: Any) {
        observers.removeAll { ref -> ref.get().let { it == null || it.getObject() === target } }
    }

    /**
     * Called by [EventBus] on the main thread. A snapshot is notified, so an observer may
     * unregister itself while being told.
     */
    @EventTag("UPDATE_MY_CLIP_LIST")
    private fun onMyClipListUpdated() {
        val targets = synchronized(observers) { observers.mapNotNull { it.get() } }
        targets.forEach { it.onLikeClicked() }
    }

    /**
     * LIKE_CLICK, sent by the like helpers when a like is toggled or a failed toggle is taken back.
     * The button sent along already shows its new state and is skipped.
     */
    @EventTag("LIKE_CLICK")
    private fun onLikeClick(clicked: Any?) {
        val targets = synchronized(observers) { observers.mapNotNull { it.get() } }
        targets.filter { it.getObject() !== clicked }.forEach { it.onLikeClicked() }
    }

    companion object {
        private val instance = LikeObserverRegistry()

        @JvmStatic
        fun get(): LikeObserverRegistry = instance
    }
}
