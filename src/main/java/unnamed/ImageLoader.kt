package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo

/**
 * The app's image loading entry point, backed by [FrescoImageLoader].
 *
 * Most calls name their caller with a tag (class and method, e.g. a LoadTag) ahead of the
 * image-view type; the tag only identifies the call site and does not change how the image loads.
 * A [DraweeView] gets a Fresco controller; any other [ImageView] gets the decoded drawable.
 */
object ImageLoader {

    @JvmStatic
    fun init(context: Context) {
        FrescoImageLoader.init(context)
    }

    @JvmStatic
    fun clearMemoryCaches() {
        FrescoImageLoader.clearMemoryCaches()
    }

    /** Fetches the image into the disk cache ahead of its first display. */
    @JvmStatic
    fun prefetch(src: String?, imageViewType: Int) {
        FrescoImageLoader.prefetch(src, imageViewType)
    }

    /** Shows a drawable resource as the placeholder, scaled with [scaleType] when given. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: SimpleDraweeView, @DrawableRes src: Int, scaleType: ScalingUtils.ScaleType? = null) {
        FrescoImageLoader.loadImage(view, src, scaleType)
    }

    @JvmStatic
    fun loadImage(imageViewType: Int, view: DraweeView<*>, src: String?, resizeOptions: ResizeOptions?) {
        FrescoImageLoader.loadImage(imageViewType, view, src, resizeOptions)
    }

    @JvmStatic
    fun loadImage(imageViewType: Int, view: SimpleDraweeView, src: String?, resizeOptions: ResizeOptions?, blurRadius: Int) {
        FrescoImageLoader.loadImage(imageViewType, view, src, resizeOptions, blurRadius)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        tag: Any?,
        imageViewType: Int,
        view: ImageView,
        src: String?,
        resizeOptions: ResizeOptions? = null,
        listener: ControllerListener<*>? = null
    ) {
        if (view is DraweeView<*>) {
            FrescoImageLoader.loadImage(imageViewType, view, src, resizeOptions, listener.asImageListener())
        } else {
            FrescoImageLoader.loadImage(imageViewType, src, view) { drawable -> view.setImageDrawable(drawable) }
        }
    }

    /** Like the plain load, with [errorRes] shown when the image fails to load. */
    @JvmStatic
    fun loadImage(tag: Any?, imageViewType: Int, view: ImageView, src: String?, @DrawableRes errorRes: Int) {
        if (view is SimpleDraweeView) {
            view.hierarchy.setFailureImage(errorRes)
            FrescoImageLoader.loadImage(imageViewType, view, src, null)
        } else if (src.isNullOrBlank()) {
            view.setImageResource(errorRes)
        } else {
            FrescoImageLoader.loadImage(imageViewType, src, view) { drawable ->
                if (drawable != null) view.setImageDrawable(drawable) else view.setImageResource(errorRes)
            }
        }
    }

    /**
     * A Glide request for the GIF at [src] (rewritten for [imageViewType] like the Fresco loads),
     * decoded at most about [maxSize] pixels on a side, reporting to [listener]. The caller adds
     * its options and calls into(view).
     */
    @JvmStatic
    fun getGifRequestBuilder(
        tag: Any?,
        maxSize: Int,
        imageViewType: Int,
        view: ImageView,
        src: String?,
        listener: RequestListener<GifDrawable>?
    ): RequestBuilder<GifDrawable> {
        return Glide.with(view).asGif()
            .load(src?.let { ImageUrls.getResizedNewUrl(it, imageViewType) })
            .override(maxSize)
            .listener(listener)
    }

    /** Like [getGifRequestBuilder] for any image, still or animated. */
    @JvmStatic
    fun getDrawableRequestBuilder(
        tag: Any?,
        maxSize: Int,
        imageViewType: Int,
        view: ImageView,
        src: String?,
        listener: RequestListener<Drawable>?
    ): RequestBuilder<Drawable> {
        return Glide.with(view).asDrawable()
            .load(src?.let { ImageUrls.getResizedNewUrl(it, imageViewType) })
            .override(maxSize)
            .listener(listener)
    }

    /** Loads the image with its animation (GIF/WebP) playing as soon as it is set. */
    @JvmStatic
    fun loadAutoPlayAnimationImage(
        tag: Any?,
        imageViewType: Int,
        view: DraweeView<*>,
        src: String?,
        resizeOptions: ResizeOptions?,
        listener: ControllerListener<*>?
    ) {
        FrescoImageLoader.loadAutoPlayAnimationImage(imageViewType, view, src, resizeOptions, listener.asImageListener())
    }

    /**
     * Shows an animated drawable resource; it plays at once unless accessibility services are on.
     */
    @JvmStatic
    fun loadImageForAnimated(view: SimpleDraweeView, @DrawableRes src: Int, listener: ControllerListener<*>?) {
        FrescoImageLoader.loadImageForAnimated(view, src, listener)
    }

    @JvmStatic
    fun loadImageView(view: DraweeView<*>, src: String?, imageViewType: Int) {
        FrescoImageLoader.loadImage(imageViewType, view, src, null)
    }

    /**
     * Loads an image drawn for xxxhdpi (4x) and shows it at the display's density, so a 400 px
     * wide logo takes 100 dp on any screen. [onLoaded] runs once the load ends, also when it
     * fails or there is nothing to load.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageXXXHdpiToConvertDisplayDensity(
        tag: Any?,
        imageViewType: Int,
        view: ImageView,
        src: String?,
        onLoaded: (() -> Unit)? = null
    ) {
        if (src.isNullOrBlank()) {
            onLoaded?.invoke()
            return
        }
        FrescoImageLoader.loadImage(imageViewType, src, view) { drawable ->
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                val bitmap = drawable.bitmap
                bitmap.density = DisplayMetrics.DENSITY_XXXHIGH
                view.setImageDrawable(BitmapDrawable(view.resources, bitmap))
            } else if (drawable != null) {
                view.setImageDrawable(drawable)
            }
            onLoaded?.invoke()
        }
    }

    /** See [ProductImageBinder.setStoreImageData]. */
    @JvmStatic
    @JvmOverloads
    fun setStoreImageData(
        view: SimpleDraweeView,
        imageData: ImageUiData?,
        imageViewType: Int,
        forcedVisibility: Boolean? = null
    ) {
        with(ProductImageBinder) {
            view.setStoreImageData(imageData, imageViewType, forcedVisibility)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun ControllerListener<*>?.asImageListener(): ControllerListener<in ImageInfo?>? =
        this as ControllerListener<in ImageInfo?>?
}
