/*
 * Shows a captured preview image and uploads the captured file for analysis when the base fragment
 * calls loadData, passing the outcome to an enclosing SsgLensCameraFragment. newInstance stores
 * the bitmap and file in plain fields that onViewCreated and loadData later read. The view model
 * is built by a hand-written factory from the injected uploader and this fragment. Every back path
 * detaches the fragment and notifies the close listener.
 */
package com.minolio.feature.ssglens.camera.presentation.screen

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.ssglens.camera.presentation.vm.SsgLensImageUploadViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.CameraImageUploadBinding
import unnamed.LensImageUploader
import unnamed.NavigationBarHelper
import unnamed.removeFromParent

@AndroidEntryPoint
class SsgLensCameraImageUploadFragment : Hilt_SsgLensCameraImageUploadFragment<CameraImageUploadBinding>() {

    /**
     * This screen has no list, so no RecyclerView is supplied.
     */
    override val recyclerView: RecyclerView? = null

    /**
     * Set only by newInstance; null leaves the image view empty and transparent.
     */
    private var previewBitmap: Bitmap? = null
    private var imageFile: File? = null

    @Inject
    lateinit var repository: LensImageUploader

    /**
     * A custom factory is needed because the view model takes constructor arguments; repository is
     * read only when viewModel is first accessed, so that must happen after injection.
     */
    override val viewModel: SsgLensImageUploadViewModel by createViewModelLazy(
        viewModelClass = SsgLensImageUploadViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T = SsgLensImageUploadViewModel(
                    repository,
                    this@SsgLensCameraImageUploadFragment,
                ) as T
            }
        },
    )

    /**
     * Without a file there is nothing to upload, so the fragment removes itself. The safe casts
     * mean results are silently dropped when the parent is not an SsgLensCameraFragment.
     */
    override fun loadData() {
        val file = imageFile
        if (file != null) {
            viewModel.uploadImage(
                file,
                { data -> (parentFragment as? SsgLensCameraFragment)?.onSuccessAnalyze(data) },
                { (parentFragment as? SsgLensCameraFragment)?.onErrorAnalyze() },
            )
        } else {
            removeFromParent()
        }
    }

    /**
     * No enter or exit animation is played for this screen.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = Unit

    override fun onCreateExitAnimation(): AnimatorSet? = null

    /**
     * Always reports the back press as handled, after detaching and calling the listener if one is
     * set.
     */
    override fun onBackPressed(): Boolean = true.also {
        removeFromParent()
        onCloseEventListener?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Pushes the back button below the status bar.
                topMargin += NavigationBarHelper.getStatusBarHeight()
            }
            setOnClickListener { onBackPressed() }
        }
        binding.tvBack.apply {
            // The label takes its minimum height from btnBack.size.
            minimumHeight = binding.btnBack.size
            setOnClickListener { onBackPressed() }
        }
        binding.ivCapture.apply {
            // Black backdrop only behind a real image.
            setBackgroundColor(if (previewBitmap  != null) Color.BLACK else Color.TRANSPARENT)
            setImageBitmap(previewBitmap)
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = CameraImageUploadBinding.inflate(inflater, container, false)

    companion object {
        const val TAG = "SsgLensCameraImageUploadFragment"

        fun newInstance(previewBitmap : Bitmap?, file: File) : SsgLensCameraImageUploadFragment {
            return SsgLensCameraImageUploadFragment().apply {
                this.previewBitmap = previewBitmap
                imageFile = file
            }
        }
    }
}
