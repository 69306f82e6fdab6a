/*
 * Null-tolerant ScreenContext helpers for the resumed state, log queuing and MallMainFragment
 * nesting; a null context gives false or does nothing.
 */
package unnamed

import com.minolio.feature.mallmain.MallMainFragment

fun ScreenContext?.isFragmentResumed(): Boolean {
    return this?.screen?.isResumeFragment()?.value ?: false
}

fun ScreenContext?.enqueueLog(logTask: BaseDisplayArea?) {
    this?.screen?.getLogQueue()?.enqueue(logTask)
}

fun ScreenContext?.isInMallMain(): Boolean {
    if (this == null) {
        return false
    }
    // The walk starts at the screen's parent, so the screen itself is never tested.
    var frg = screen.parentFragment
    while (frg != null) {
        if(frg is MallMainFragment) {
            return true
        }
        frg = frg.parentFragment
    }
    return false
}
