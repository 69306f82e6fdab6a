package unnamed

import android.view.View

/**
 * Sets the text a screen reader reads for [view]; null clears it. A null view is ignored.
 * Top-level form of [AccessibilityUtils.setContentDescription] for view holders and views.
 */
fun setContentDescription(view: View?, description: CharSequence?) {
    view?.contentDescription = description
}
