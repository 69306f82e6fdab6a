package unnamed

import android.net.Uri
import android.webkit.URLUtil
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

object ImageRequestFactory {

    /** A request for the image at [url] (network, file or content URI). */
    fun fromUri(url: String): ImageRequestBuilder = fromUri(Uri.parse(url))

    fun fromUri(uri: Uri): ImageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)

    /** A request for the local [file]. */
    fun fromFile(file: File): ImageRequestBuilder = fromUri(Uri.fromFile(file))

    /** A request for the app's drawable resource [resId]. */
    fun fromResourceId(resId: Int): ImageRequestBuilder = ImageRequestBuilder.newBuilderWithResourceId(resId)

    fun getImageRequest(isInspectionMode: Boolean, imageUrl: String?): ImageRequestBuilder {
        // In inspection mode the string is parsed as is; otherwise anything not a network URL,
        // including null as an empty path, is read as a file.
        val request = if (isInspectionMode) {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl ?: ""))
        } else {
            if(URLUtil.isNetworkUrl(imageUrl)){
                fromUri(imageUrl ?: "")
            } else {
                fromFile(File(imageUrl ?: ""))
            }
        }

        return request
    }

}
