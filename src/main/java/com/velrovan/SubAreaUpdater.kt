/*
 * Shows or hides the sub-area icon for one app bar entry and reports when that entry is finished.
 * When a rebuild is requested and the sub area is enabled, it makes the icon visible and loads
 * banrImgNm2 into it; a SubIconImageListener then sizes the icon and calls onComplete. In every
 * other case the icon is hidden and onComplete gets the unchanged index right away.
 */
package com.velrovan

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.velrovan.entity.GroupComCornrDataInfo
import unnamed.ImageLoader
import unnamed.LoadTag as ReflectionTag

internal class SubAreaUpdater(
    val subAreaEnabled: Boolean,
    val event: AppBarViewGroupEvent,
    val info: GroupComCornrDataInfo,
    val onComplete: (index: Int) -> Unit
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(index: Int, containerSize: Int, rebuildAdjustFloatingWidth: Boolean) {
        //更新SubIcon图标的显示或隐藏
        if (rebuildAdjustFloatingWidth && subAreaEnabled) {
            event.binding.apply {
                // A previously hidden icon starts at width 0, so it takes no room until the
                // listener measures the image and sets its real width.
                if (!this.sdvSubIcon.isVisible) {
                    this.sdvSubIcon.layoutParams = this.sdvSubIcon.layoutParams.apply {
                        this.width = 0
                    }
                }

                //设置SubIcon
                this.sdvSubIcon.isVisible = true
                // This branch does not call onComplete itself, because the listener calls it once
                // the image is set or fails.
                ImageLoader.loadImage(
                    tag = ReflectionTag(event.javaClass, "setSubArea"),
                    imageViewType = 0,
                    view = sdvSubIcon,
                    src = info.banrImgNm2 ?: "",
                    resizeOptions = null,
                    listener = SubIconImageListener(
                        event = event,
                        onComplete = onComplete,
                        index = index
                    )
                )
            }
        } else {
            //隐藏
            event.binding.apply {
                sdvSubIcon.isGone = true
                // This call is synchronous, so the next view's setup goes on without waiting for
                // an image load.
                onComplete(index)
            }
        }

    }
}
