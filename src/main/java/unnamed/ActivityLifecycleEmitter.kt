/*
 * Turns Android activity lifecycle callbacks into ActivityCallbackEvent values and queues them on
 * a channel, so a coroutine elsewhere can take them in the order the callbacks fired. Each
 * forwarded callback wraps the activity in a WeakReference, tags it with the matching
 * ActivityEventType and calls trySend.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

import kotlinx.coroutines.channels.Channel

internal class ActivityLifecycleEmitter : Application.ActivityLifecycleCallbacks {
    /**
     * With unlimited capacity, trySend is never refused for lack of space, so the callbacks never
     * wait and never drop events while the channel is open. Events pile up until a consumer
     * receives them.
     */
    internal val eventChannel = Channel<ActivityCallbackEvent>(Channel.UNLIMITED)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A WeakReference keeps a queued event from holding the activity in memory. A consumer
        // must expect get() to return null once the activity has been collected.
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Created,
            )
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Destroyed,
            )
        )
    }

    override fun onActivityPaused(activity: Activity) {
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Paused,
            )
        )
    }

    override fun onActivityResumed(activity: Activity) {
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Resumed,
            )
        )
    }

    /**
     * Save-instance-state is not forwarded, so no event type is sent for it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Started,
            )
        )
    }

    override fun onActivityStopped(activity: Activity) {
        eventChannel.trySend(
            ActivityCallbackEvent(
                activity = WeakReference(activity),
                eventType = ActivityEventType.Stopped,
            )
        )
    }
}
