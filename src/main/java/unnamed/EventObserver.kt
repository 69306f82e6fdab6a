/*
 * Passes each Event3's content to the callback at most once, setting hasBeenHandled before the
 * call, so later deliveries of the same event pass nothing.
 */
package unnamed

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T?) -> Unit) : Observer<Any?>
{
    override fun onChanged(_event: Any?)
    {
        // A null value is ignored.
        val event = _event as Event3<*>? ?: return

        // An event without content is reported once with null
        if (event.content == null && !event.hasBeenHandled)
        {
            event.hasBeenHandled = true
            onEventUnhandledContent(null)
            return
        }

        val value = when
        {
            // An event that was already handled yields null, which the check below skips.
            event.hasBeenHandled -> null
            else ->
            {
                event.hasBeenHandled = true
                event.content
            }
        } as T?

        if (value != null)
        {
            onEventUnhandledContent(value)
        }
    }
}
