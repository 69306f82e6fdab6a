package unnamed

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Starts and stops the animation (GIF/animated WebP) of a drawee's current image, for callers
 * that call them as static methods. See the SimpleDraweeView extensions in DraweeViewKt.
 */
object AnimatableUtil {

    /** Does nothing while accessibility services are on or the animation already runs. */
    @JvmStatic
    @JvmOverloads
    fun startAnimatable(view: SimpleDraweeView, onStart: (() -> Unit)? = null) {
        view.startAnimatable(onStart)
    }

    @JvmStatic
    @JvmOverloads
    fun stopAnimatable(view: SimpleDraweeView, onStop: (() -> Unit)? = null) {
        view.stopAnimatable(onStop)
    }
}
