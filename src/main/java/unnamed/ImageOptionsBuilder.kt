/*
 * Collects Compose image settings in mutable fields that start with defaults, and lets callers
 * change them through chained setters that each return the same builder. build() then turns the
 * settings into an ImageOptions. create() fills the accessibility text and the failure image from
 * an ImageUiData, and leaves every other field at its default. Each build() reads the fields as
 * they are at that moment, so one builder can produce several ImageOptions as it is changed
 * between calls.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

// Image 를 사용하기 위한 데이터 관리를 쉽게 하기 위한 Class
class ImageOptionsBuilder {

    private var alignment: Alignment = Alignment.Center
    private var contentDescription: String? = null
    private var contentScale: ContentScale = ContentScale.Fit
    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1.0f
    /**
     * Passed to ImageOptions as requestSize, and stays at -1 by -1 until setWidthHeight is called.
     */
    private var size: IntSize = IntSize(-1, -1)
    private var tag: String = ""
    private var lowResImageUrl: String? = null
    /**
     * Picked once, when the builder is constructed, so every build() from one builder gets the
     * same placeholder resource unless setPlaceholderImage replaces it; null is accepted.
     */
    private var placeholderImage: PlaceholderImage? = PlaceholderImage.ResourcePlaceholder(FrescoImageLoader.getRandomPlaceHolderRes())
    private var overlayImage: Drawable? = null
    private var failureImage: Drawable? = null
    private var fadeDuration: Int? = null

    companion object {
        fun create(
            imageData: ImageUiData,
            excludeFromAccessibility: Boolean = false
        ): ImageOptionsBuilder {
            return ImageOptionsBuilder().apply {
                // The text is kept only when replaceText passes isValid() and the caller has not
                // asked to exclude the image from accessibility; otherwise it is null.
                contentDescription = if (imageData.replaceText.isValid() && !excludeFromAccessibility) {
                    imageData.replaceText
                } else {
                    null
                }
                failureImage = imageData.placeHolderDrawable
            }
        }
    }

    /**
     * Reassigning a field later does not change ImageOptions objects that were already built.
     */
    fun build(): ImageOptions {
        return ImageOptions(
            alignment = this.alignment,
            contentDescription = this.contentDescription,
            contentScale = this.contentScale,
            colorFilter = this.colorFilter,
            alpha = this.alpha,
            requestSize = this.size,
            tag = this.tag,
            lowResImageUrl = this.lowResImageUrl,
            placeholderImage = this.placeholderImage,
            overlayImage = this.overlayImage,
            failureImage = this.failureImage,
            fadeDuration = this.fadeDuration
        )
    }

    fun setAlignment(alignment: Alignment): ImageOptionsBuilder {
        this.alignment = alignment
        return this
    }

    fun setAlpha(alpha: Float): ImageOptionsBuilder {
        this.alpha = alpha
        return this
    }

    fun setColorFilter(filter: ColorFilter?): ImageOptionsBuilder {
        this.colorFilter = filter
        return this
    }

    fun setContentScale(scale: ContentScale): ImageOptionsBuilder {
        this.contentScale = scale
        return this
    }

    fun setFadeDuration(fadeDuration: Int?): ImageOptionsBuilder {
        this.fadeDuration = fadeDuration
        return this
    }

    fun setFailureImage(failureImage: Drawable?): ImageOptionsBuilder {
        this.failureImage = failureImage
        return this
    }

    fun setLowResImageUrl(url: String?): ImageOptionsBuilder {
        this.lowResImageUrl = url
        return this
    }

    fun setOverlayImage(overlayImage: Drawable?): ImageOptionsBuilder {
        this.overlayImage = overlayImage
        return this
    }

    fun setPlaceholderImage(image: PlaceholderImage?): ImageOptionsBuilder {
        this.placeholderImage = image
        return this
    }

    fun setTag(tag: String): ImageOptionsBuilder {
        this.tag = tag
        return this
    }

    fun setWidthHeight(width: Int, height: Int): ImageOptionsBuilder {
        this.size = IntSize(width, height)
        return this
    }
}
