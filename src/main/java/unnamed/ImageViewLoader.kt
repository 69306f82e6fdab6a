package unnamed

import androidx.core.view.doOnLayout
import com.facebook.drawee.view.SimpleDraweeView

private const val TAG = "ImageViewLoader"

/** Image-view type of the banner images (the loader's size class). */
private const val BANNER_IMAGE_VIEW_TYPE = 200

/**
 * Shows [data] in [view] as ProductImageBinder does (ratio, placeholder, corners, description),
 * no taller than [maxHeightDp]: once the view is laid out, a ratio that would make it taller is
 * widened so the height stops at the cap. Null data hides the view.
 *
 * @param tag the caller, named in the log when there is nothing to show
 */
fun loadImageView(view: SimpleDraweeView, data: ImageUiData?, tag: LoadTag, maxHeightDp: Int) {
    if (data == null) {
        Logger.d(TAG, "$tag: no image data")
    }
    ProductImageBinder.setStoreImageData(view, data, BANNER_IMAGE_VIEW_TYPE)
    if (data == null || maxHeightDp <= 0) {
        return
    }
    val maxHeightPx = view.context.dpToPx(maxHeightDp)
    view.doOnLayout {
        if (view.width > 0 && view.height > maxHeightPx) {
            view.setAspectRatio(view.width.toFloat() / maxHeightPx)
        }
    }
}
