/*
 * Pans the crop view horizontally with ease-in-out timing, one step per frame posted to the view's
 * handler, while y and scale stay fixed.
 */
package com.tool.imgcrop.view

import kotlin.math.min

/**
 * Eases from [startX] by [deltaX] over [duration] milliseconds, re-posting
 * itself until the duration has passed.
 */
internal class EaseInOutAnimation(
    private val duration: Double,
    private val startTime: Long,
    private val view: ImageCropView,
    private val startX: Float,
    private val deltaX: Float,
    private val y: Float,
    private val scale: Float,

    ) : Runnable {

    override fun run() {
        val time = System.currentTimeMillis()
        // Elapsed time is clamped to the duration, so the easing never gets a time past the end;
        // for example, 350 ms elapsed with a duration of 300 gives 300.
        val currentMs = min(duration, (time - startTime).toDouble()).toFloat()
        val x: Float = startX + view.easing.easeInOut(
            currentMs.toDouble(),
            0.0,
            deltaX.toDouble(),
            duration
        ).toFloat()
        view.zoomTo(x, y, scale)
        // Once the clamp reaches the duration, that frame has already been drawn and no more are
        // posted.
        if (currentMs < duration) {
            view.handler.post(this)
        }
    }
}
