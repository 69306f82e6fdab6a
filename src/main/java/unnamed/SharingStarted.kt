/*
 * A strategy that turns a subscriber-count flow into sharing commands, with presets Eagerly and
 * Lazily and a WhileSubscribed factory.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand

interface SharingStarted {
    fun command(subscriptionCount: ValueStateFlow<Int>): Flow<SharingCommand>
    companion object {
        val Eagerly: SharingStarted = EagerlySharingStarted()
        val Lazily: SharingStarted = LazilyStartedStrategy()
        // By default there is no stop delay and the replay expiry is Long.MAX_VALUE.
        fun WhileSubscribed(
            stopTimeoutMillis: Long = 0,
            replayExpirationMillis: Long = Long.MAX_VALUE,
        ): SharingStarted = WhileSubscribedStrategy(stopTimeoutMillis, replayExpirationMillis)
    }
}
