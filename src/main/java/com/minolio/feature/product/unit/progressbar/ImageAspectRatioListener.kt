/*
 * Once the image pipeline delivers the final image, sets the image view's aspect ratio to the
 * image's width over height. The work is posted to the view's message queue rather than run inside
 * the callback.
 */
package com.minolio.feature.product.unit.progressbar

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.ProgressBarSheetBinding

class ImageAspectRatioListener(private val sheetBinding: ProgressBarSheetBinding) :
    BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        sheetBinding.sdImage.post(Runnable {
            applyAspectRatio(
                imageInfo,
                sheetBinding
            )
        })
    }

    companion object {
        private fun applyAspectRatio(imageInfo: ImageInfo?, sheetBinding: ProgressBarSheetBinding) {
            // Null info or a zero dimension leaves the ratio unchanged, which also avoids dividing
            // by zero; an 800x400 image gives 2.0.
            if (imageInfo != null && imageInfo.width > 0 && imageInfo.height > 0) {
                sheetBinding.sdImage.aspectRatio =
                    imageInfo.width.toFloat() / imageInfo.height.toFloat()
            }
        }
    }
}
