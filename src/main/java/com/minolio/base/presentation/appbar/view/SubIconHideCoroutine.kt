/*
 * Hides the sub icon view, then reports the item position to the callback.
 */
package com.minolio.base.presentation.appbar.view

import android.view.View

internal suspend fun hideSubIcon(event: AppBarViewServiceEvent, callback: (Int) -> Unit, itemPos: Int) {
    event.binding.sdvSubIcon.apply {
        visibility = View.GONE
        callback.invoke(itemPos)
    }
}
