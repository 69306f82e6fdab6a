/*
 * Picks how a group corner item is shown. With a banner, loading the banner image drives the
 * display; without one, the image view leaves the layout and the group expands straight away.
 */
package com.velrovan

import android.view.View
import com.velrovan.entity.GroupComCornrDataInfo

class GroupCornerCoroutine(
    private val hasBanner: Boolean,
    private val event: AppBarViewGroupEvent,
    private val info: GroupComCornrDataInfo,
    private val index: Int,
    private val animated: Boolean
) {

    fun run() {
        if (hasBanner) {
            event.loadBannerImage(info, index, animated)
        } else {
            event.binding.sdImg.visibility = View.GONE
            // The animated flag is passed on as hasSubIcon.
            event.expand(index, hasSubIcon = animated)
        }
    }
}
