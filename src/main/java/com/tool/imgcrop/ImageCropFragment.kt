package com.tool.imgcrop

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.minolio.base.presentation.BaseFragment
import java.io.Serializable
import unnamed.FragmentImgCropBinding

/**
 * Crop screen: shows the image of the given Uri under a crop frame of the option's ratio and
 * frame shape. Confirm hands the cropped bitmap (in the result shape) to the listener and closes;
 * cancel or back tells the listener the crop was canceled.
 */
class ImageCropFragment : BaseFragment() {

    /** [frameShape] is the frame drawn over the image, [resultShape] the shape of the bitmap handed back. */
    data class CropOption(
        val ratio: Ratio,
        val frameShape: Shape,
        val resultShape: Shape
    ) : Serializable {
        data class Ratio(val width: Int, val height: Int) : Serializable

        enum class Shape { RECT, CIRCLE }
    }

    abstract class CropListener {
        abstract fun onCropCanceled()

        abstract fun onCropped(croppedBitmap: Bitmap?)
    }

    internal lateinit var binding: FragmentImgCropBinding
    private var cropListener: CropListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImgCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val option = arguments?.getSerializable(ARG_OPTION) as? CropOption
            ?: CropOption(CropOption.Ratio(1, 1), CropOption.Shape.RECT, CropOption.Shape.RECT)
        binding.vCrop.setCropFrame(option.ratio.width, option.ratio.height, option.frameShape == CropOption.Shape.CIRCLE)
        binding.tvCancel.setOnClickListener { onBackPressed() }
        binding.tvConfirm.setOnClickListener {
            val cropped = binding.vCrop.crop(option.resultShape == CropOption.Shape.CIRCLE)
            val listener = cropListener
            cropListener = null
            super.onBackPressed()
            listener?.onCropped(cropped)
        }
        @Suppress("DEPRECATION")
        val uri = arguments?.getParcelable<Uri>(ARG_URI)
        if (uri != null) {
            showLoadingView()
            // Posted so the crop view has its size and frame before the image is fitted to it.
            binding.vCrop.post { if (view.isAttachedToWindow) loadDataUri(uri) }
        }
    }

    override fun onBackPressed(): Boolean {
        val listener = cropListener
        cropListener = null
        val handled = super.onBackPressed()
        listener?.onCropCanceled()
        return handled
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_OPTION = "cropOption"

        @JvmStatic
        fun newInstance(uri: Uri?, option: CropOption, listener: CropListener): ImageCropFragment {
            return ImageCropFragment().apply {
                arguments = bundleOf(ARG_URI to uri, ARG_OPTION to option)
                cropListener = listener
            }
        }
    }
}
