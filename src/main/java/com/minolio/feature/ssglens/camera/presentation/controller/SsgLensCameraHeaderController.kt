/*
 * Drives the camera screen's header buttons: back, flash toggle and front/rear switch.
 * Construction subscribes to the helper's cameraInfo so the flash button is shown only when the
 * selected camera has a flash unit, and it drops the fragment reference when the fragment is
 * destroyed. initView must run once the fragment's binding exists, because it wires the click
 * listeners. Each click sends an event through sendReacting, asks the helper to change camera
 * state, and reflects the returned value in the button's selected state or content description.
 */
package com.minolio.feature.ssglens.camera.presentation.controller

import android.view.View
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.ssglens.camera.presentation.helper.SsgLensCameraHelper
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import unnamed.R
import unnamed.sendReacting

/**
 * 카메라 프리뷰 화면의 상단 헤더 영역(뒤로가기, 플래시 토글, 전후면 전환)을 제어하는 컨트롤러
 */
internal class SsgLensCameraHeaderController(
    fragment: SsgLensCameraFragment?,
    private val cameraHelper: SsgLensCameraHelper,
) {

    /**
     * Kept as a var so the destroy observer can null it. Every method reads it through a null
     * check and does nothing once the fragment is gone.
     */
    private var fragment: SsgLensCameraFragment? = fragment

    init {
        fragment?.let {
            // Observing with the fragment as owner lets LiveData remove this observer by itself
            // when the fragment's lifecycle reaches destroyed.
            setObserver()
            it.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    this@SsgLensCameraHeaderController.fragment = null
                }
            })
        }
    }

    fun updateFlashState(flashMode: Int) {
        val binding = fragment?.binding?.btnFlashToggle ?: return
        // The description names the action a tap will perform, so flash on announces turning it
        // off. Any mode other than FLASH_MODE_ON, such as auto, is treated as off.
        if (flashMode == ImageCapture.FLASH_MODE_ON) {
            binding.isSelected = true
            binding.contentDescription = binding.context.getString(R.string.accessibility_ssglens_camera_flash_off)
        } else {
            binding.isSelected = false
            binding.contentDescription = binding.context.getString(R.string.accessibility_ssglens_camera_flash_on)
        }
    }

    private fun setObserver() {
        cameraHelper.cameraInfo.observe(fragment ?: return) { cameraInfo ->
            updateFlashVisibility(cameraInfo)
        }
    }

    private fun updateFlashVisibility(cameraInfo: CameraInfo?) {
        // A null cameraInfo hides the button, the same as a camera without a flash unit.
        fragment?.binding?.btnFlashToggle?.let { flashToggle ->
            flashToggle.visibility = if (cameraInfo?.hasFlashUnit() == true) View.VISIBLE else View.GONE
        }
    }

    fun initView() {
        val fragment = fragment ?: return
        val binding = fragment.binding

        binding.btnBack.setOnClickListener { onBackClick(fragment) }
        // Syncs the toggle with the controller's current mode before any tap, so the first tap
        // flips from the state that is shown.
        updateFlashState(cameraHelper.imageCaptureFlashMode)
        binding.btnFlashToggle.setOnClickListener { onFlashClick(fragment) }
        // Starts with the front-camera description because the helper selects the back camera once
        // it has initialized.
        binding.btnCameraChange.contentDescription = binding.root.context.getString(
            R.string.accessibility_ssglens_camera_change_to_front,
        )
        binding.btnCameraChange.setOnClickListener { view -> onCameraChangeClick(fragment, view) }
    }

    private fun onBackClick(fragment: SsgLensCameraFragment) {
        sendReacting(
            "t00060",
            fragment.logData,
            UnitTextInfo("tarea_addt_val", "뒤로가기"),
        )
        fragment.onBackPressed()
    }

    private fun onFlashClick(fragment: SsgLensCameraFragment) {
        sendReacting(
            "t00060",
            fragment.logData,
            UnitTextInfo("tarea_addt_val", "플래시"),
        )
        // toggleFlash returns the mode it just set, so the UI follows the controller instead of
        // flipping its own copy.
        val flashMode = cameraHelper.toggleFlash()
        updateFlashState(flashMode)
    }

    private fun onCameraChangeClick(fragment: SsgLensCameraFragment, view: View) {
        sendReacting(
            "t00060",
            fragment.logData,
            UnitTextInfo("tarea_addt_val", "카메라전환"),
        )
        val cameraSelector = cameraHelper.toggleCamera()
        view.contentDescription =
            if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                view.context.getString(R.string.accessibility_ssglens_camera_change_to_rear)
            } else {
                view.context.getString(R.string.accessibility_ssglens_camera_change_to_front)
            }
    }
}
