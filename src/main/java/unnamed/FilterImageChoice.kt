/*
 * Holds one filter choice with its off and on images and its source item, checks on creation that
 * both image URLs are network URLs, and prefetches both images.
 */
package unnamed

import android.webkit.URLUtil

import com.talmetec.reacting.dao.ReactingLogData

class FilterImageChoice<T>(
    val filterName: String?,
    offImage: ImageUiData,
    onImage: ImageUiData,
    val origin: T
) {
    val offImage: ImageUiData
    val onImage: ImageUiData
    val imageViewType: Int
    val isImgUrlValid: Boolean
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null

    init {
        this.offImage = offImage
        this.onImage = onImage
        this.imageViewType = 700
        this.isImgUrlValid = URLUtil.isNetworkUrl(offImage.imageUrl) && URLUtil.isNetworkUrl(onImage.imageUrl)
        // Prefetching runs in the constructor, so every new instance makes two prefetch calls.
        ProductImageBinder.prefetch(offImage, this.imageViewType)
        ProductImageBinder.prefetch(onImage, this.imageViewType)
    }
}
