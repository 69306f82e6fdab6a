package unnamed

import android.net.Uri
import android.webkit.URLUtil
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

object ImageRequestFactory {

    fun getImageRequest(isInspectionMode: Boolean, imageUrl: String?): ImageRequestBuilder {
        // In inspection mode the string is parsed as is; otherwise anything not a network URL,
        // including null as an empty path, is read as a file.
        val request = if (isInspectionMode) {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl ?: ""))
        } else {
            if(URLUtil.isNetworkUrl(imageUrl)){
                ImageRequestHelper.fromUri(imageUrl ?: "")
            } else {
                ImageRequestHelper.fromFile(File(imageUrl ?: ""))
            }
        }

        return request
    }

}
