/*
 * Hides the event's sub icon, then reports the stored index through onHidden.
 */
package com.velrovan

import android.view.View

class SubIconHideAction(
    private val event: AppBarViewGroupEvent,
    private val  onHidden: (Int) -> Unit,
    private val index: Int
) {

    fun hideSubIcon() {
        event.binding.sdvSubIcon.visibility = View.GONE
        onHidden(index)
    }
}
