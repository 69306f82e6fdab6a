/*
 * Wires the shutter and gallery buttons of the SSG lens camera screen to the camera and gallery
 * helpers, and reports captured or chosen images back to the fragment. The fragment reference
 * becomes null when the fragment is destroyed, and from then on every public method returns early.
 * Click handlers live in the companion object and take the controller as an argument. The capture
 * callback holds the controller rather than the fragment, so each later callback reads the
 * fragment at the moment it runs. initView sets up the buttons; setRecentPhoto and suppressLayout
 * then choose which gallery button is visible.
 */
package com.minolio.feature.ssglens.camera.presentation.controller

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner

import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.ssglens.camera.presentation.helper.SsgLensCameraHelper
import com.minolio.feature.ssglens.camera.presentation.helper.SsgLensGalleryHelper
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import com.tool.drawable.dsystem.SsgBrandDrawable

import unnamed.SsglensCameraBinding as CameraLayoutBinding
import unnamed.ResourceUtil as ColorHelper
import unnamed.R
import unnamed.ReactingLogger
import unnamed.setCircle

internal class SsgLensCameraButtonController(
    private var fragment: SsgLensCameraFragment?,
    private val cameraHelper: SsgLensCameraHelper,
    private val galleryHelper: SsgLensGalleryHelper
) {

    /**
     * The observer unregisters itself and drops the fragment on destroy, so late camera or gallery
     * callbacks find null and do nothing.
     */
    init {
        fragment?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                fragment = null
            }
        })
    }

    companion object {

        private fun onShutterClick(
            fragment: SsgLensCameraFragment,
            controller: SsgLensCameraButtonController,
            view: View
        ) {
            ReactingLogger.sendReacting(
                "t00060",
                fragment.logData, UnitTextInfo("tarea_addt_val", "SSG렌즈촬영")
            )
            // The shutter is disabled during capture, and CaptureCallback turns it back on after
            // both success and error, so captures cannot overlap.
            view.isEnabled = false
            controller.cameraHelper.takePicture(CaptureCallback(controller, view))
        }

        private fun onEmptyGalleryClick(
            binding: CameraLayoutBinding,
            view: View
        ) {
            // performClick runs btnGallery's listener even while that button is hidden, so the
            // placeholder opens the same chooser and sends the same log.
            binding.btnGallery.performClick()
        }

        private fun onGalleryClick(
            fragment: SsgLensCameraFragment,
            controller: SsgLensCameraButtonController,
            view: View
        ) {
            ReactingLogger.sendReacting(
                "t00060",
                fragment.logData, UnitTextInfo("tarea_addt_val", "사진첩조회")
            )
            // The chosen uri, which may be null, is passed to the fragment as it is.
            controller.galleryHelper.launchImageChooser { onGalleryImageChosen(controller, it) }
        }

        private fun onGalleryImageChosen(
            controller: SsgLensCameraButtonController,
            uri: Uri?
        ) {
            // A choice that arrives after the fragment is destroyed is dropped, because fragment
            // is null by then.
            controller.fragment?.onImageChosen(uri)
        }

        private fun loadRecentPhoto(
            controller: SsgLensCameraButtonController,
            binding: CameraLayoutBinding
        ) {
            // A null bitmap from findRecentPhoto makes showRecentPhoto show the empty placeholder
            // instead.
            controller.galleryHelper.findRecentPhoto(binding.btnGallery) {
                showRecentPhoto(binding, it)
            }
        }

        private fun showRecentPhoto(
            binding: CameraLayoutBinding,
            bitmap: Bitmap?
        ) {
            // Exactly one of the two gallery buttons ends up visible.
            if (bitmap != null) {
                binding.btnEmptyGallery.visibility = View.GONE
                binding.btnGallery.visibility = View.VISIBLE
                binding.btnGallery.setImageBitmap(bitmap)
            } else {
                binding.btnEmptyGallery.visibility = View.VISIBLE
                binding.btnGallery.visibility = View.GONE
            }
        }
    }

    /**
     * Re-enables the shutter view that was disabled in onShutterClick, whatever the capture
     * outcome.
     */
    private class CaptureCallback(
        private val controller: SsgLensCameraButtonController,
        private val view: View
    ) : ImageCapture.OnImageCapturedCallback() {

        override fun onCaptureSuccess(image: ImageProxy) {
            // An ImageProxy has to be closed to free its buffer. If the fragment is gone, the
            // image is closed here; otherwise it goes to onImageCaptured.
            controller.fragment?.also { it.onImageCaptured(image) } ?: image.close()
            view.isEnabled = true
        }

        override fun onError(exception: ImageCaptureException) {
            // A failed capture is reported as a null image.
            controller.fragment?.onImageCaptured(null)
            view.isEnabled = true
        }
    }

    /**
     * Does nothing if the fragment has already been destroyed.
     */
    fun initView() {
        val fragment = fragment ?: return
        val binding = fragment.binding

        binding.btnShooting.apply {
            background = SsgBrandDrawable()
            setCircle()
            setOnClickListener {
                onShutterClick(fragment, this@SsgLensCameraButtonController, it)
            }
        }
        // The screen starts with the placeholder showing and the thumbnail invisible, until
        // setRecentPhoto decides which one to show.
        binding.btnEmptyGallery.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                onEmptyGalleryClick(binding, it)
            }
        }

        binding.btnGallery.apply {
            visibility = View.INVISIBLE
            // SRC_ATOP tints the thumbnail image with the black_alpha3 colour. clipToOutline clips
            // the thumbnail to its outline.
            setColorFilter(ColorHelper.getColor(R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
            clipToOutline = true
            setOnClickListener {
                onGalleryClick(fragment, this@SsgLensCameraButtonController, it)
            }

        }
    }

    fun setRecentPhoto() {
        val binding: CameraLayoutBinding = fragment?.binding ?: return
        // post defers the load to a later turn of btnGallery's message queue instead of running it
        // inside this call.
        binding.btnGallery.post {
            loadRecentPhoto(this, binding)
        }
    }

    /**
     * Suppressing hides all three buttons. Restoring sets only the shutter directly and leaves the
     * gallery buttons to setRecentPhoto.
     */
    fun suppressLayout(isSuppress: Boolean) {
        val binding: CameraLayoutBinding = fragment?.binding ?: return
        if (isSuppress) {
            binding.btnShooting.visibility = View.GONE
            binding.btnEmptyGallery.visibility = View.GONE
            binding.btnGallery.visibility = View.GONE
        } else {
            binding.btnShooting.visibility = View.VISIBLE
            setRecentPhoto()
        }
    }

}
