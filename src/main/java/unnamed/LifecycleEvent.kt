/*
 * Closed set of signals: foreground entry or exit with a timestamp, or a wrapped Amplitude
 * BaseEvent.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

sealed class LifecycleEvent {
    data class EnterForeground(val timestamp: Long): LifecycleEvent()
    data class ExitForeground(val timestamp: Long): LifecycleEvent()
    data class Event(val event: BaseEvent): LifecycleEvent()
}
