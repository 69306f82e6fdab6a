/*
 * Shows or hides a Fresco SimpleDraweeView for optional image data and, when data is present,
 * configures the view and starts the load. The extension and its @JvmStatic twin both run the same
 * visibility logic, which then hands off to the private bindImage. prefetch only forwards a URL to
 * FrescoImageLoader.
 */
package unnamed

import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AccessibilityUtils as AccessibilityUtil

/** product unit image binding */
class ProductImageBinder{

    companion object {
        fun SimpleDraweeView.setStoreImageData(
            imageData: ImageUiData?,
            imageViewType: Int,
            forcedVisibility: Boolean? = null,
            controllerListener: ControllerListener<in ImageInfo?>? = null
        ) {
            // With no data the view is hidden unless forcedVisibility is true, and nothing is
            // bound or cleared here.
            if (imageData == null) {
                val visibility = forcedVisibility ?: false

                this.visibility = if (visibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                // With data the view is shown unless forcedVisibility is false, and binding still
                // runs even when the view ends up GONE.
                val visibility = forcedVisibility ?: true

                this.visibility = if (visibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                bindImage(this, imageData, imageViewType, controllerListener)
            }
        }

        /**
         * The same as the extension above, for callers that pass the view as the first argument
         * (ProductImageBinder.setStoreImageData(view, data, 700)).
         */
        @JvmStatic
        @JvmName("setStoreImageDataOf")
        fun setStoreImageData(
            view: SimpleDraweeView,
            imageData: ImageUiData?,
            imageViewType: Int = 0,
            forcedVisibility: Boolean? = null,
            controllerListener: ControllerListener<in ImageInfo?>? = null
        ) = view.setStoreImageData(imageData, imageViewType, forcedVisibility, controllerListener)

        private fun bindImage(
            sdvImage: SimpleDraweeView,
            item: ImageUiData,
            imageViewType: Int,
            controllerListener: ControllerListener<in ImageInfo?>?
        ) {
            // A zero or negative ratio leaves the view's current aspect ratio as it is.
            if (item.imageRatio > 0f) {
                sdvImage.setAspectRatio(item.imageRatio)
            }

            // A valid replaceText becomes the content description, except for imageViewType 700.
            // That case, like invalid text, marks the image as not important for accessibility.
            if (item.replaceText.isValid() && imageViewType != 700) {
                AccessibilityUtil.setContentDescription(sdvImage, item.replaceText)
            } else {
                sdvImage.setImportantForAccessibility(false)
            }

            // The failure image and zero fade are applied before the empty-URL exit below, so a
            // cleared view gets them too.
            sdvImage.hierarchy.run {
                setFailureImage(item.placeHolderDrawable)
                fadeDuration = 0
            }

            // An empty URL clears the image and returns early, skipping shape, hierarchy and load.
            if (item.imageUrl.isEmpty()) {
                sdvImage.setImageURI("")
                return
            }

            // Circle takes priority over corners, and any radius above -1, including 0, is
            // converted to px and applied.
            if (item.isCircle) {
                sdvImage.setCircle()
            } else if (item.cornerRadius > -1f) {
                sdvImage.setRoundCorners(item.cornerRadius.toPx())
            }

            if (item.useRandomColorPlaceHolder) {
                sdvImage.hierarchy = FrescoImageLoader.getHierarchy(sdvImage)
            }
            FrescoImageLoader.loadImage(
                imageViewType,
                sdvImage,
                item.imageUrl,
                null,
                blurRadius = item.blurRadius,
                controllerListener = controllerListener
            )
        }

        /** 이미지 prefetch 수행 */
        fun prefetch(data: ImageUiData?, imageViewType: Int) {
            // A null data item passes a null URL on.
            prefetch(data?.imageUrl, imageViewType)
        }

        /** 이미지 prefetch 수행 */
        fun prefetch(url: String?, imageViewType: Int) {
            FrescoImageLoader.prefetch(url, imageViewType)
        }
    }
}
