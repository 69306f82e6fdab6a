/*
 * Handles an app-bar layout callback that gets an item position, a padding width and a flag. When
 * the flag is true, it may first prefetch the banner image. It then waits for checkAndPrefetch on
 * the floating info and, on the event's scope, either loads the banner or hides the image and
 * expands. When the flag is false, it narrows the title first.
 */
package com.minolio.base.presentation.appbar.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.minolio.base.data.entity.launch.ServiceFloatingInfo
import kotlinx.coroutines.launch

internal class ServiceFloatingLayoutLambda(
        private val bannerInfo: ServiceFloatingInfo,
        private val event: AppBarViewServiceEvent,
    private val floatingInfo: ServiceFloatingInfo
) : (Int, Int, Boolean) -> Unit {
    /**
     * The flag picks the branch, itemPos goes through to expand or loadBannerImage, and
     * paddingWidth is used only when the flag is false.
     */
    override fun invoke(itemPos: Int, paddingWidth: Int, it: Boolean) {
        if (it) {
            val fImgNm = bannerInfo.banrImgNm
            // A null or empty image name skips the image prefetch and goes straight to the
            // hidden-image path.
            if (fImgNm.isNullOrEmpty().not()) {
                event.prefetchImage(event.context, fImgNm) { isImageReady ->
                    event.checkAndPrefetch(floatingInfo) { isSuccess ->
                        event.scope.launch {
                            // Without a ready image, the image view is hidden and the bar expands,
                            // and checkAndPrefetch's result still decides hasSubIcon.
                            if (isImageReady) {
                                event.loadBannerImage(floatingInfo, itemPos, isSuccess)
                            } else {
                                event.binding.apply {
                                    sdImg.visibility = View.GONE
                                }
                                event.expand(itemPos, hasSubIcon = isSuccess)
                            }
                        }
                    }
                }
            } else {
                event.checkAndPrefetch(floatingInfo) {
                    event.scope.launch {
                        event.binding.apply {
                            sdImg.visibility = View.GONE
                        }
                        event.expand(itemPos, hasSubIcon = it)
                    }
                }
            }
        } else {
            // Shrink the title by the given width, or collapse it when it has no paint
            event.binding.tvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                // Example: text measuring 120 px with paddingWidth 20 gives a width of 100.
                width = event.binding.tvTitle.paint?.let { paint ->
                    paint.measureText(event.binding.tvTitle.text.toString()).toInt() - paddingWidth
                } ?: 0
            }

            event.checkAndPrefetch(floatingInfo) {
                event.scope.launch {
                    event.binding.apply {
                        sdImg.visibility = View.GONE
                    }
                    event.expand(itemPos, hasSubIcon = it)
                }
            }
        }
    }
}
