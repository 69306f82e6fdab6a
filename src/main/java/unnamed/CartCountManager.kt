package unnamed

import java.lang.ref.WeakReference

/**
 * Passes the CART_ITEM_INFO_CHANGE event, sent on [EventBus] whenever the cart cache changes, on
 * to the registered [CartCountListener]s. Listeners are held weakly, so a view that is never
 * unregistered can still be collected. The manager is subscribed to the bus only while it has
 * listeners.
 */
class CartCountManager private constructor() {

    private val listeners = ArrayList<WeakReference<CartCountListener>>()

    /**
     * A listener standing for the same object as one already registered replaces it, so a view
     * registered on every attach is notified once per change.
     */
    fun register(listener: CartCountListener) {
        val subscribe = synchronized(listeners) {
            removeLocked(listener.`object`)
            listeners.add(WeakReference(listener))
            listeners.size == 1
        }
        if (subscribe) {
            EventBus.get().register(this)
        }
    }

    fun unRegister(listener: CartCountListener) {
        val unsubscribe = synchronized(listeners) {
            removeLocked(listener.`object`)
            listeners.isEmpty()
        }
        if (unsubscribe) {
            EventBus.get().unRegister(this)
        }
    }

    /** Drops the entries for [target] and those whose listener was collected. */
    private fun removeLocked(target: Any) {
        listeners.removeAll { ref -> ref.get().let { it == null || it.`object` === target } }
    }

    /**
     * Called by [EventBus] on the main thread. A snapshot is notified, so a listener may
     * unregister itself while being told.
     */
    @EventTag("CART_ITEM_INFO_CHANGE")
    private fun onCartItemInfoChange() {
        val targets = synchronized(listeners) { listeners.mapNotNull { it.get() } }
        targets.forEach { it.onCartCountChanged() }
    }

    companion object {
        private val instance = CartCountManager()

        @JvmStatic
        fun get(): CartCountManager = instance
    }
}
