package com.tool.imgcrop.view

import kotlin.math.min

/**
 * Moves the view by the eased distance covered since the last frame and
 * re-posts itself until the duration has passed.
 */
internal class ScrollAnimation(
    private val duration: Double,
    private val startTime: Long,
    private val view: ImageCropView,
    private val targetX: Float,
    private val targetY: Float

) : Runnable {
    var oldX = 0.0
    var oldY = 0.0

    override fun run() {
        val time = System.currentTimeMillis()
        // Clamped so the last frame uses exactly the full duration and the repost check below
        // stops.
        val currentMs = min(duration, (time - startTime).toDouble())
        val newX: Double = view.easing.easeOut(currentMs, 0.0, targetX.toDouble(), duration)
        val newY: Double = view.easing.easeOut(currentMs, 0.0, targetY.toDouble(), duration)
        // easeOut returns the total eased distance so far, so only the change since the last frame
        // is applied. For example, going from 40 to 60 moves the view by 20.
        view.translateBy((newX - oldX), (newY - oldY))
        oldX = newX
        oldY = newY
        if (currentMs < duration) view.handler.post(this)
    }
}
