/*
 * Composable that shows an image from ImageUiData through FrescoImage and renders nothing when the
 * data is null or its URL fails StringUtils2.isValid. The options start from
 * ImageOptionsBuilder.create, and the caller's optionsBuilder lambda can adjust them before build.
 * The modifier is extended in a fixed order: aspect ratio, then clip, then click.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.compose.ui.FrescoImage

@Composable
fun StoreImage(
    imageData: ImageUiData?,
    modifier: Modifier,
    optionsBuilder: ImageOptionsBuilder.() -> ImageOptionsBuilder = { this },
    onClickImage: (() -> Unit)? = null,
    randomPlaceholder: Boolean = false,
    listener: BaseControllerListener<ImageInfo>? = null
) {
    val imageUrl = imageData?.imageUrl
    if (imageData == null || !StringUtils2.isValid(imageUrl)) return
    // Read for composition only; the value is not used
    LocalInspectionMode.current
    val options = ImageOptionsBuilder.create(imageData, randomPlaceholder).optionsBuilder().build()
    FrescoImage(
        imageUrl,
        modifier.applyAspectRatio(imageData.imageRatio).applyClip(imageData).applyClick(onClickImage),
        options,
        listener
    )
}

private fun Modifier.applyClick(
    onClickImage: (() -> Unit)?
) = if (onClickImage != null) onClick { onClickImage() } else this

/**
 * A ratio of zero or less leaves the modifier unchanged. For example, 1.5f makes the width 1.5
 * times the height.
 */
private fun Modifier.applyAspectRatio(imageRatio: Float) =
    if (imageRatio > 0) aspectRatio(imageRatio) else this

private fun Modifier.applyClip(
    imageData: ImageUiData
) = when {
    // The circle flag takes precedence over cornerRadius. When neither is set, a rectangle clip is
    // still applied.
    imageData.isCircle -> clip(CircleShape)
    imageData.cornerRadius > 0 -> clip(RoundedCornerShape(imageData.cornerRadius.dp))
    else -> clip(RectangleShape)
}
