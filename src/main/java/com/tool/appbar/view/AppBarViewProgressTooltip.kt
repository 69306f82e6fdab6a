/*
 * Shows a short-lived tooltip next to the floating progress button, carrying the first product
 * image from the saved progress result. It starts hidden and listens for EventBus events while
 * attached. On the tooltip event it appears only if the action delegate reports the floating
 * button visible and the view sits in the top fragment; a TimeoutTimer then hides it. Login and
 * logout hide it and set the manager's tooltip flag to true.
 */
package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AdminHost
import unnamed.AppBarActionDelegate
import unnamed.AppbarFloatingProgressTooltipBinding
import unnamed.BasePBItem
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FloatingProgressManager
import unnamed.FrescoImageLoader
import unnamed.setProductDimFilter
import unnamed.ProductProgressUiData
import unnamed.ProgressBarDataManager
import unnamed.TimeoutTimer
import unnamed.getInflater
import unnamed.isTopFragment
import unnamed.safeGet

internal class AppBarViewProgressTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs), AdminHost {
    private val binding: AppbarFloatingProgressTooltipBinding =
        AppbarFloatingProgressTooltipBinding.inflate(getInflater(this), this)

    /**
     * Started each time the tooltip is shown; its callback hides the tooltip through the companion
     * helper.
     */
    private val hideTimer: TimeoutTimer = TimeoutTimer { hideTooltip(this@AppBarViewProgressTooltip) }

    init {
        visibility = GONE
    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this@AppBarViewProgressTooltip, AppBarViewProgressTooltip::class.java)
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this@AppBarViewProgressTooltip, AppBarViewProgressTooltip::class.java)
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_PROGRESS_FLOATING_TOOLTIP")
    fun showTooltip() {
        // With a null actionDelegate, the tooltip never shows.
        if (actionDelegate?.isVisibleProgressBarFloating() == true) {
            ProgressBarDataManager.savedResult?.let {
                // Only the first product item is used.
                setData(it.productList.safeGet(0))
            }
        }

    }

    private fun setData(item: BasePBItem?) {

        if (isInEditMode) return
        if (!isTopFragment()) return

        // Shown and timed before the data is checked. An item without an image still shows the
        // tooltip, just without the picture, until the timer fires.
        visibility = VISIBLE
        hideTimer.start()
        when (val data = item?.data) {
            is ProductProgressUiData -> {
                if (data.imgUrl.isEmpty()) {
                    binding.sdImage.visibility = GONE
                    return
                }
                binding.sdImage.visibility = VISIBLE
                binding.sdImage.setProductDimFilter()
                FrescoImageLoader.loadImage(700, binding.sdImage, data.imgUrl, null)
            }


            else -> {
                binding.sdImage.visibility = GONE
            }
        }
    }

    private companion object {
        private fun hideTooltip(tooltip: AppBarViewProgressTooltip) {
            tooltip.visibility = GONE
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onLoginComplete() {
        FloatingProgressManager.setTooltipVisible(true)
        visibility = GONE
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun onLogoutComplete(@Suppress("UNUSED_PARAMETER") returnUrl: Any?) {
        FloatingProgressManager.setTooltipVisible(true)
        visibility = GONE
    }

    /**
     * Assigned from outside and read only in showTooltip.
     */
    var actionDelegate: AppBarActionDelegate? = null
}
