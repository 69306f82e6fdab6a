/*
 * Shows a tap-to-focus indicator on the camera viewfinder. A touch on vFinder resets vFocus and
 * moves it to the touch point. The camera helper's tapToFocusState LiveData then drives the
 * indicator: it plays a grow-and-settle animation when focusing starts and fades it out for other
 * states. Both animators are built in initView, so state changes that arrive before initView find
 * null animators and do nothing. The fragment reference is dropped on destroy, and then touch
 * handling and resets stop.
 */
package com.minolio.feature.ssglens.camera.presentation.controller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View

import androidx.camera.view.CameraController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.ssglens.camera.presentation.helper.SsgLensCameraHelper
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment

import unnamed.SsglensCameraBinding as CameraLayoutBinding

internal class SsgLensCameraFocusController(
    private var fragment: SsgLensCameraFragment?,
    cameraHelper: SsgLensCameraHelper
) {
    /**
     * The fragment is the lifecycle owner, so LiveData stops delivering focus states once the
     * fragment is destroyed.
     */
    init {
        fragment?.apply {
            cameraHelper.tapToFocusState.observe(
                this,
                FocusStateObserver { onFocusStateChanged(this@SsgLensCameraFocusController, it) }
            )
        }
        fragment?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                fragment = null
            }
        })
    }

    private var focusAnimator: Animator? = null
    private var fadeOutAnimator: Animator? = null

    /**
     * Both animators are cancelled first, so a running animation cannot overwrite the reset
     * values.
     */
    private fun resetFocusView() {
        focusAnimator?.cancel()
        fadeOutAnimator?.cancel()

        val binding: CameraLayoutBinding = fragment?.binding ?: return
        binding.vFocus?.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
        }
    }

    companion object {
        private fun onFocusStateChanged(controller: SsgLensCameraFocusController, state: Int?) {
            // Started plays the focus animation, not started leaves the view as is, anything else (null too) fades it out
            when (state) {
                CameraController.TAP_TO_FOCUS_STARTED -> controller.focusAnimator?.start()
                CameraController.TAP_TO_FOCUS_NOT_STARTED -> {}
                else -> controller.fadeOutAnimator?.start()
            }
        }

        private fun onTouchFocus(
            controller: SsgLensCameraFocusController,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Only ACTION_DOWN moves the indicator. Returning false leaves every event unconsumed,
            // so other handlers on the viewfinder still receive it.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val binding: CameraLayoutBinding = controller.fragment?.binding ?: return false
                val focusView = binding.vFocus ?: return false
                controller.resetFocusView()
                // Offsets by half the indicator's size. For example, a touch at x=300 on an
                // 80-pixel-wide indicator gives translationX 260.
                focusView.translationX = event.x - focusView.width / 2f
                focusView.translationY = event.y - focusView.height / 2f
            }
            return false
        }
    }

    /**
     * Adapts a plain lambda to the Observer interface for tapToFocusState.
     */
    private class FocusStateObserver(private val function: (Int?) -> Unit) : Observer<Int?> {
        override fun onChanged(value: Int?) = function.invoke(value)
    }

    private fun createFocusAnimator(focusView: View): Animator {
        // All three animators start together. Scale rises to 1.3 and alpha to 1 over 200 ms, then
        // after a 200 ms delay the scale eases back to 1 over 400 ms. The whole set lasts 600 ms
        // and ends fully visible at normal size.
        return AnimatorSet().apply {
            play(
                ObjectAnimator.ofPropertyValuesHolder(
                    focusView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.3f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.3f)
                ).apply {
                    duration = 200
                }
            ).with(
                ObjectAnimator.ofFloat(focusView, View.ALPHA, 1f).apply {
                    duration = 200
                }
            ).with(
                ObjectAnimator.ofPropertyValuesHolder(
                    focusView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                ).apply {
                    startDelay = 200
                    duration = 400
                }
            )
        }
    }

    private fun createFadeOutAnimator(focusView: View): Animator {
        // Fades from whatever alpha the indicator has to 0 over 300 ms.
        return ObjectAnimator.ofFloat(focusView, View.ALPHA, 0f).apply {
            duration = 300
        }
    }

    fun initView() {
        val binding: CameraLayoutBinding = fragment?.binding ?: return
        binding.vFocus.apply {
            focusAnimator = createFocusAnimator(this)
            fadeOutAnimator = createFadeOutAnimator(binding.vFocus)
            // Starts hidden and appears only when the started state plays focusAnimator.
            alpha = 0f
        }

        // Here this is the controller, because the lambda sits inside a member function.
        binding.vFinder.setOnTouchListener { view, event -> onTouchFocus(this, view, event) }
    }
}
