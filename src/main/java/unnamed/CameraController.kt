/*
 * Wraps a CameraX LifecycleCameraController for one fragment and exposes camera info and
 * tap-to-focus state as LiveData, along with capture, camera-switch and flash toggles. In init,
 * the controller is set to minimize capture latency. A lifecycle observer releases the shutter
 * sound and drops the fragment reference on destroy. Tap-to-focus updates are relayed into this
 * class's own LiveData. Once controller initialization finishes, the back camera is selected and
 * its info is published. Callers attach a PreviewView through setPreview and can observe
 * getCameraInfo to learn when a camera has been chosen.
 */
package unnamed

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

import android.media.MediaActionSound

import com.environs.SsgApplication

class CameraController(
    private var fragment: Fragment?
) {

    /**
     * Falls back to the application's activity context when the fragment is null or has no
     * context.
     */
    private val controller = LifecycleCameraController(fragment?.context ?: SsgApplication.sActivityContext)

    /** 사진찍기 시스템 Sound */
    private val shutterSound = MediaActionSound()

    /**
     * Stays empty until the first applyCameraSelector call, which happens only after controller
     * initialization completes.
     */
    private val cameraInfo = MutableLiveData<CameraInfo>()

    private val tapToFocusState = MutableLiveData<Int>()

    /**
     * The observer is registered with the fragment as owner, so relaying stops when the fragment's
     * lifecycle ends.
     */
    private val tapToFocusObserver = Observer<Int> {
        updateTapToFocusState(it)
    }

    init {
        controller.imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // The observer removes itself first, so this cleanup runs once per fragment.
                source.lifecycle.removeObserver(this)
                // With the fragment cleared, takePicture becomes a no-op after destroy.
                this@CameraController.fragment = null
                shutterSound.release()
            }
        })

        fragment?.let {
            controller.tapToFocusState.observe(it, tapToFocusObserver)

            // The listener runs on the main executor because LiveData.value may only be set on the
            // main thread, and the selector is applied only after initialization.
            controller.initializationFuture.addListener(
                Runnable {
                    selectBackCamera()
                }, ContextCompat.getMainExecutor(it.context ?: SsgApplication.sActivityContext)
            )

            // When the fragment is null, none of this block runs: the controller is never bound
            // and no camera is selected.
            controller.bindToLifecycle(it)
        }
    }

    /** 초기화 완료 시 후면카메라 선택 */
    private fun selectBackCamera() {
        applyCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    /** tapToFocusState 현재값 update */
    private fun updateTapToFocusState(state: Int) {
        tapToFocusState.value = state
    }

    private fun applyCameraSelector(cameraSelector: CameraSelector) {
        controller.cameraSelector = cameraSelector
        // Republished after every selector change, so observers read the info for the newly chosen
        // camera.
        cameraInfo.value = controller.cameraInfo
    }

    /** 카메라 제어를 위한 정보 제공을 위한 LiveData 반환 */
    fun getCameraInfo(): LiveData<CameraInfo> = cameraInfo

    fun getImageCaptureFlashMode(): Int = controller.imageCaptureFlashMode

    /** tap to focus 상태 LiveData 반환 */
    fun getTapToFocusState(): LiveData<Int> = tapToFocusState

    fun setPreview(previewView: PreviewView) {
        previewView.controller = controller
    }

    /** 사진 촬영*/
    fun takePicture(callback: ImageCapture.OnImageCapturedCallback) {
        // With no attached fragment context, there is no sound and no capture, and the callback is
        // never invoked.
        fragment?.context?.let {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            controller.takePicture(ContextCompat.getMainExecutor(it), callback)
        }
    }

    /** DEFAULT_BACK_CAMERA, DEFAULT_FRONT_CAMERA 선택 후 CameraSelector 반환 */
    fun toggleCamera(): CameraSelector {
        // Any selector other than DEFAULT_BACK_CAMERA switches to the back camera. For example,
        // back goes to front and front goes to back.
        val selector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        applyCameraSelector(selector)
        return selector
    }

    /** OFF/ON 2가지 타입만 대응 */
    fun toggleFlash(): Int {
        // Any mode other than ON, such as AUTO or OFF, becomes ON, and ON becomes OFF; the new
        // mode is written to the controller before it is returned.
        return (if (controller.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON) {
            ImageCapture.FLASH_MODE_OFF
        } else {
            ImageCapture.FLASH_MODE_ON
        }).also {
            controller.imageCaptureFlashMode = it
        }
    }
}
