/*
 * Holds the display and request settings for loading one image; every field has a default, so
 * callers set only what differs. The placeholder default calls getRandomPlaceHolderRes again for
 * each instance built without a placeholder.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

@Immutable
data class ImageOptions(
  val alignment: Alignment = Alignment.Center,
  val contentDescription: String? = null,
  val contentScale: ContentScale = ContentScale.Fit,
  val colorFilter: ColorFilter? = null,
  val alpha: Float = 1.0f,
  val requestSize: IntSize = IntSize(DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE),
  val tag: String = "",
  val lowResImageUrl: String? = null,
  val placeholderImage: PlaceholderImage? = PlaceholderImage.ResourcePlaceholder(FrescoImageLoader.getRandomPlaceHolderRes()),
  val overlayImage: Drawable? = null,
  val failureImage: Drawable? = null,
  val fadeDuration: Int? = null
) {
  companion object {
    @Deprecated("")
    const val DEFAULT_IMAGE_SIZE = -1
  }

  /**
   * True only when both requested dimensions are positive; the default -1 by -1 size, or 0 by 100,
   * gives false.
   */
  fun isValidSize(): Boolean = requestSize.width > 0 && requestSize.height > 0
}
