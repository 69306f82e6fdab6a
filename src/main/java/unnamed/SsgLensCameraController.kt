/*
 * Drives the camera screen's buttons. It wires back, flash and camera-switch clicks to the
 * CameraHelper and logs each click with sendReacting. It keeps selection state and accessibility
 * text in step with the flash mode or camera selector that the helper returns. From construction,
 * it observes camera info to show the flash button only when a flash unit exists. The fragment is
 * held until it is destroyed; after that, binding is null and updateFlashButton and initView do
 * nothing.
 */
package unnamed

import android.view.View
import androidx.camera.core.CameraSelector
import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import unnamed.CameraController as CameraHelper

/**
 * SSGLENS 촬영 화면(SsgLensCameraFragment) 🡆 프레젠테이션 로직
 */
class SsgLensCameraController(
    private var fragment: SsgLensCameraFragment?,
    private val cameraHelper: CameraHelper
) {
    /**
     * Read from the fragment on every access, so it becomes null once the fragment reference is
     * cleared.
     */
    private val binding: SsglensCameraBinding? get() = fragment?.binding as SsglensCameraBinding?

    init {
        // 카메라 객체 정보를 관찰해 플래시 사용 여부에 따른 플래시 버튼 visible/gone 갱신
        fragment?.let { f ->
            cameraHelper.getCameraInfo().observe(f) { info ->
                binding?.btnFlashToggle?.visibility = if (info?.hasFlashUnit() == true) View.VISIBLE else View.GONE
            }
            // 화면 소멸 시 프래그먼트 참조 해제
            f.lifecycle.addObserver(object : LifecycleObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    // Removes itself first so this observer gets no further lifecycle callbacks.
                    source.lifecycle.removeObserver(this)
                    // After this, binding resolves to null and later view updates are skipped.
                    this@SsgLensCameraController.fragment = null
                }
            })
        }
    }

    // 플래시 상태에 따른 플래시 버튼 업데이트
    fun updateFlashButton(flashMode: Int) {
        // Mode 1 counts as flash on: the button is selected and its description offers to turn the
        // flash off. Any other value, such as 0 or 2, unselects it and offers to turn it on.
        binding?.btnFlashToggle?.let { flashToggle ->
            if (flashMode == 1) {
                flashToggle.isSelected = true
                flashToggle.contentDescription = flashToggle.context.getString(StringResourceIds.accessibility_ssglens_camera_flash_off)
            } else {
                flashToggle.isSelected = false
                flashToggle.contentDescription = flashToggle.context.getString(StringResourceIds.accessibility_ssglens_camera_flash_on)
            }
        }
    }

    // 카메라 화면 구성
    fun initView() {
        // Does nothing if the fragment has already been destroyed.
        this.fragment?.let { fragment ->
            fragment.binding.let { binding ->
                // 상단 뒤로가기 버튼
                binding.btnBack.setOnClickListener { onBackClick(fragment, it) }
                // 하단 플래시 토글 버튼
                updateFlashButton(cameraHelper.getImageCaptureFlashMode())
                // Passes this controller so the handler toggles through its cameraHelper and
                // refreshes its button.
                binding.btnFlashToggle.setOnClickListener { onFlashToggleClick(fragment, this, it) }
                // 하단 카메라 전환 버튼
                binding.btnCameraChange.contentDescription = binding.root.context.getString(StringResourceIds.accessibility_ssglens_camera_change_to_front)
                binding.btnCameraChange.setOnClickListener { onCameraChangeClick(fragment, this, it) }
            }
        }
    }

//--------------------------------------------------------------------------------------------------
// Actions
//--------------------------------------------------------------------------------------------------
    // 상단 뒤로가기 버튼 클릭
    private fun onBackClick(fragment: SsgLensCameraFragment, v: View) {
        // Logs the click with its area value before navigating back.
        sendReacting("t00060", fragment.logData, UnitTextInfo("tarea_addt_val", "뒤로가기"))
        fragment.onBackPressed()
    }

    // 하단 플래시 토글 버튼 클릭
    private fun onFlashToggleClick(fragment: SsgLensCameraFragment, ssgLensCameraPresenter: SsgLensCameraController, v: View) {
        sendReacting("t00060", fragment.logData, UnitTextInfo("tarea_addt_val", "플래시"))
        // toggleFlash returns the new mode, and that value drives the button, so the UI follows
        // the helper's state.
        val newFlashMode = ssgLensCameraPresenter.cameraHelper.toggleFlash()
        ssgLensCameraPresenter.updateFlashButton(newFlashMode)
    }

    // 하단 카메라 전환 버튼 클릭
    private fun onCameraChangeClick(fragment: SsgLensCameraFragment, ssgLensCameraPresenter: SsgLensCameraController, v: View) {
        sendReacting("t00060", fragment.logData, UnitTextInfo("tarea_addt_val", "카메라전환"))
        val newCameraSelector = ssgLensCameraPresenter.cameraHelper.toggleCamera()
        // The description names the next switch: if the front camera is now active, it offers
        // rear; any other selector offers front, matching the initial text set in initView.
        if (newCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            v.contentDescription = v.context.getString(StringResourceIds.accessibility_ssglens_camera_change_to_rear)
        } else {
            v.contentDescription = v.context.getString(StringResourceIds.accessibility_ssglens_camera_change_to_front)
        }
    }
}
