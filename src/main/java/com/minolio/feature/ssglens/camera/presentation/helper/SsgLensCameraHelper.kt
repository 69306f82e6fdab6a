/*
 * Owns a CameraX LifecycleCameraController tied to the given fragment and exposes its state to the
 * screen. On construction it binds the controller to the fragment's lifecycle and relays
 * tap-to-focus states into its own LiveData. Once the controller finishes initializing, it selects
 * the back camera and publishes that camera's CameraInfo. The flash and camera toggles flip
 * between two fixed values and return the new one. When the fragment is destroyed, the fragment
 * reference is cleared and the shutter sound released, after which takePicture does nothing.
 */
package com.minolio.feature.ssglens.camera.presentation.helper

import android.media.MediaActionSound
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.environs.SsgApplication
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter

internal class SsgLensCameraHelper(fragment: Fragment?) {
    /**
     * Cleared on destroy. takePicture depends on it for a context before it captures.
     */
    private var fragment: Fragment? = fragment

    /**
     * Built even when fragment is null, falling back to the application's activity context. In
     * that case init skips binding, so it is never tied to a lifecycle.
     */
    private val cameraController = LifecycleCameraController(fragment?.context ?: SsgApplication.sActivityContext).apply {
        // Favors capture speed over image quality.
        setImageCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
    }
    private val shutterSound = MediaActionSound()

    private val _cameraInfo = MutableLiveData<CameraInfo?>()
    val cameraInfo: LiveData<CameraInfo?>
        get() = _cameraInfo

    val imageCaptureFlashMode: Int
        get() = cameraController.imageCaptureFlashMode

    private val _tapToFocusState = MutableLiveData<Int>()
    val tapToFocusState: LiveData<Int>
        get() = _tapToFocusState

    /**
     * Relays the controller's focus state through the helper's own LiveData, so callers observe
     * the helper rather than the controller.
     */
    private val tapToFocusObserver = Observer<Int> { focusState ->
        _tapToFocusState.value = focusState
    }

    init {
        fragment?.apply {
            lifecycle.addObserver(object: LifecycleEventObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    this@SsgLensCameraHelper.fragment = null
                    shutterSound.release()
                }
            })

            // Observed with the fragment as owner, so the relay stops when the fragment is
            // destroyed.
            cameraController.tapToFocusState.observe(this, tapToFocusObserver)

            // Camera selection waits for the initialization future to complete. The listener runs
            // on the main executor because LiveData.value may only be set on the main thread.
            cameraController.initializationFuture.addListener(
                {
                    applyCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA)
                },
                ContextCompat.getMainExecutor(context ?: SsgApplication.sActivityContext)
            )

            cameraController.bindToLifecycle(this)
        }
    }

    private fun applyCameraSelector(cameraSelector: CameraSelector) {
        cameraController.cameraSelector = cameraSelector
        // Published right after the selector changes, so observers such as the header's flash
        // visibility see the new camera. The value can be null when the controller has no camera
        // available.
        _cameraInfo.value = cameraController.cameraInfo
    }

    fun setPreview(previewView: PreviewView) {
        previewView.setController(cameraController)
    }

    fun takePicture(callback: ImageCapture.OnImageCapturedCallback) {
        // Without a fragment context, no sound plays and no capture is requested, so the callback
        // is never invoked.
        fragment?.context?.let { context ->
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            cameraController.takePicture(ContextCompat.getMainExecutor(context), callback)
        }
    }

    fun toggleFlash(): Int {
        // Only ON flips to OFF. Any other mode, including auto, becomes ON: OFF returns ON, and ON
        // returns OFF.
        val flashMode = if (cameraController.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON) {
            ImageCapture.FLASH_MODE_OFF
        } else {
            ImageCapture.FLASH_MODE_ON
        }
        cameraController.imageCaptureFlashMode = flashMode
        return flashMode
    }

    fun toggleCamera(): CameraSelector {
        // Any selector other than the default back one, including a custom selector, switches to
        // back.
        val cameraSelector = if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        applyCameraSelector(cameraSelector)
        return cameraSelector
    }
}
