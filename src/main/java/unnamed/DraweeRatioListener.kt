package unnamed

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * A listener that fits the view's aspect ratio to the loaded image, e.g. a 750x375 image gives
 * 2.0. Each read builds a new listener; an image without height leaves the ratio as it is.
 */
val SimpleDraweeView.frescoListener: BaseControllerListener<ImageInfo>
    get() = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
            imageInfo?.takeIf { it.height > 0 }?.let { aspectRatio = it.width / it.height.toFloat() }
        }
    }
