package unnamed

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Fresco controller listener for callers that only care about a failed load: [onFail] runs when
 * the final image fails to load.
 */
abstract class FrescoLoaderCallback : BaseControllerListener<ImageInfo>() {

    abstract fun onFail()

    override fun onFailure(id: String?, throwable: Throwable?) {
        super.onFailure(id, throwable)
        onFail()
    }
}
