/*
 * Two nested subclasses model a media attachment: UploadData carries video or image upload
 * results, and PostingData carries already posted image or video items and starts with isUpload
 * set to true. Both inherit the shared uri, step position, file type, tip flag and caption, which
 * default to null, -1, 0, false and an empty string.
 */
package unnamed

import android.net.Uri
import com.api.upload.UploadImageDiData
import com.api.upload.UploadVideoDiData
import com.minolio.feature.product.review.data.entity.PostingImgItem
import com.minolio.feature.product.review.data.entity.PostingvodItem
import com.minolio.feature.product.review.presentation.util.upload.data.IMedia as MediaItem

abstract class BaseMediaItem(
        override var uri: Uri? = null,
        var stepPos: Int = -1,

        override var fileType: Int = 0,
        var isTipYn: Boolean = false,
        var photoCntt: String = "",

        override var isUpload: Boolean = false
) : MediaItem {
    /**
     * Not a constructor parameter of either data class, so their equals, hashCode and copy ignore
     * it.
     */
    var uploadMediaData: MediaUriHolder? = null

    data class UploadData(
            var uploadVideo: UploadVideoDiData? = null,
            var uploadImage: UploadImageDiData? = null
    ) : BaseMediaItem() {
        override fun toString(): String {
            return "UriData(uploadVideo=$uploadVideo, uploadImage=$uploadImage)"
        }
    }
    data class PostingData(
            var postngImgItem: PostingImgItem? = null,
            var postngVodItem: PostingvodItem? = null
    ) : BaseMediaItem(isUpload = true) {
        override fun toString(): String {
            return "UrlData(postngImgItem=$postngImgItem, postngVodItem=$postngVodItem)"
        }
    }
}
