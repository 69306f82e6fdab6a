package unnamed

/**
 * A LiveData value that is meant to be handled once: [EventObserver] delivers content and then
 * marks the event handled, so a re-observing screen does not act on it again.
 */
class Event3<out T>(val content: T) {
    var hasBeenHandled = false
}
