/*
 * Exposes get/set as a value property and adds a loop that rereads the value forever, leaving only
 * when the action returns or throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

var <T> AtomicReference<T>.value: T
    get() = get()
    set(value) = set(value)

inline fun<T> AtomicReference<T>.loop(action: (self: AtomicReference<T>, curr: T) -> Unit) {
    while (true) {
        val old: T = value
        action(this, old)
    }
}
