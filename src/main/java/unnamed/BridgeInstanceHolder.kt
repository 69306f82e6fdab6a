/*
 * Keeps one holder, each with its own event dispatcher, per instance name in a process-wide map,
 * so every lookup with the same name returns the same holder.
 */
package unnamed

/**
 * 인스턴스명마다 하나의 인스턴스를 공유합니다. 다른 인스턴스가 필요하면 다른 인스턴스명을 사용합니다.
 */
class BridgeInstanceHolder {
    val eventBridge: ChannelEventBus = ChannelEventDispatcher()

    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, BridgeInstanceHolder>()

        @JvmStatic
        fun getInstance(instanceName: String): BridgeInstanceHolder {
            // The lock makes the check and the insert one step, so two first calls with one name
            // can't create two holders.
            synchronized(lock) {
                val existingHolder = instances[instanceName]
                return existingHolder ?: run {
                    BridgeInstanceHolder().also {
                        instances[instanceName] = it
                    }
                }
            }
        }
    }


}
