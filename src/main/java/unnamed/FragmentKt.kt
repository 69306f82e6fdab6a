/*
 * Reports whether a fragment is visible and not being removed, logging its lifecycle flags and
 * warning when it is not.
 */
package unnamed

import androidx.fragment.app.Fragment
import unnamed.LogUtil.v
import unnamed.LogUtil.w

fun Fragment.isLiveScreen(): Boolean {
    v("DEVLOG : isLiveScreen >> isAdded = $isAdded, isVisible = $isVisible, isRemoving = $isRemoving, isDetached = $isDetached")
    return (!isRemoving && isVisible).also { if (!it) w("DEVLOG : Screen is die...") }
}
