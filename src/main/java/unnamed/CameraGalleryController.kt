/*
 * Connects the camera screen's shutter and gallery buttons to a camera helper and a recent-image
 * picker, and passes captured or chosen images to the fragment it was built with. The constructor
 * stores the fragment and adds a lifecycle observer that clears that reference on destroy. Each
 * public method therefore returns early once the fragment is gone, and the capture and chooser
 * callbacks read the field again when they fire. initView must run first to attach the click
 * listeners; suppressLayout hides the buttons, or shows the shutter and refreshes the gallery
 * thumbnail through setRecentPhoto.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment
import com.tool.drawable.dsystem.SsgBrandDrawable

class CameraGalleryController {
    private val cameraHelper: CameraController
    private val galleryHelper: RecentImagePicker
    private var fragment: SsgLensCameraFragment? = null

    // 촬영 로그 전송 후 사진 촬영, 완료되면 결과를 프래그먼트에 전달하고 버튼을 다시 활성화함
    private fun takePicture(targetFragment: SsgLensCameraFragment, view: View) {
        sendReacting(
            "t00060",
            targetFragment.logData,
            arrayOf(UnitTextInfo("tarea_addt_val", "SSG렌즈촬영"))
        )

        // Disabled until a capture callback runs, so repeated taps cannot start overlapping
        // captures.
        view.isEnabled = false

        cameraHelper.takePicture(object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val currentFragment = fragment
                // The field is read at callback time; if the fragment was destroyed meanwhile, the
                // ImageProxy is closed here, because CameraX needs every captured image closed to
                // free its buffer.
                if (currentFragment != null) currentFragment.onImageCaptured(image) else image.close()
                view.isEnabled = true
            }

            override fun onError(exception: ImageCaptureException) {
                // A null image tells the fragment the capture failed.
                fragment?.onImageCaptured(null)
                view.isEnabled = true
            }
        })
    }

    fun setRecentPhoto() {
        val targetFragment = fragment ?: return
        // Precondition: the fragment's binding must be SsglensCameraBinding, otherwise this cast
        // throws.
        val binding = targetFragment.binding as SsglensCameraBinding

        // UI가 적용이 완료된 이후 동작토록 함
        binding.btnGallery.post {
            // Exactly one of the two gallery buttons ends up visible: the thumbnail button when a
            // bitmap is found, the empty placeholder when it is null.
            galleryHelper.findRecentPhoto(binding.btnGallery) { bitmap ->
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
    }

    fun suppressLayout(isSuppress: Boolean) {
        val targetFragment = fragment ?: return
        if (isSuppress) {
            (targetFragment.binding as SsglensCameraBinding).btnShooting.visibility = View.GONE
            (targetFragment.binding as SsglensCameraBinding).btnEmptyGallery.visibility = View.GONE
            (targetFragment.binding as SsglensCameraBinding).btnGallery.visibility = View.GONE
        } else {
            (targetFragment.binding as SsglensCameraBinding).btnShooting.visibility = View.VISIBLE
            // The gallery buttons are not made visible here, because setRecentPhoto decides which
            // of the two to show.
            setRecentPhoto()
        }
    }

    constructor(fragment: SsgLensCameraFragment?, cameraHelper: CameraController, galleryHelper: RecentImagePicker) {
        this.fragment = fragment
        this.cameraHelper = cameraHelper
        this.galleryHelper = galleryHelper

        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // The observer removes itself so the lifecycle stops holding it once the fragment
                // is destroyed.
                source.lifecycle.removeObserver(this)

                this@CameraGalleryController.fragment = null
            }
        })
    }

    fun initView() {
        val targetFragment = fragment ?: return
        val binding = targetFragment.binding as SsglensCameraBinding

        binding.btnShooting.background = SsgBrandDrawable()
        setCircle(binding.btnShooting)

        binding.btnShooting.setOnClickListener { v -> takePicture(targetFragment, v) }

        binding.btnEmptyGallery.visibility = View.VISIBLE
        // The placeholder forwards its click to btnGallery, so both buttons share the same logging
        // and chooser launch.
        binding.btnEmptyGallery.setOnClickListener { v -> binding.btnGallery.performClick() }

        // Hidden but still laid out until setRecentPhoto finds a thumbnail.
        binding.btnGallery.visibility = View.INVISIBLE
        // SRC_ATOP draws the translucent colour only over the image's own pixels, which darkens
        // the thumbnail.
        binding.btnGallery.setColorFilter(ResourceUtil.getColor(R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
        binding.btnGallery.clipToOutline = true
        binding.btnGallery.setOnClickListener { v ->
            sendReacting(
                "t00060",
                targetFragment.logData,
                arrayOf(UnitTextInfo("tarea_addt_val", "사진첩조회"))
            )
            // The chosen uri goes to the fragment read when the chooser returns, so it is dropped
            // if the fragment was destroyed.
            galleryHelper.launchImageChooser { uri ->
                fragment?.onImageChosen(uri)
            }
        }
    }
}
