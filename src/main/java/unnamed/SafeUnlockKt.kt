/*
 * Unlocks a Mutex only when it is locked, and ignores any exception from the unlock.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

fun Mutex.safeUnlock(owner: Any? = null) {
    if (this.isLocked) {
        try {
            this.unlock(owner)
        } catch (e: Exception) {
            // Lock 해제 실패
        }
    }
}
