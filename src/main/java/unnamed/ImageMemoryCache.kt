/*
 * Tracks which network image URLs were requested while each fragment was on top of the stack, so
 * their memory can be freed later. register files each URL under the current top fragment tag;
 * clearUnlistedMemoryCaches evicts from Fresco every URL filed under a tag not passed in, and
 * drops those tags.
 */
package unnamed

import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

@StabilityInferred(parameters = 0)
object ImageMemoryCache {
    private val urlsByFragmentTag = ConcurrentHashMap<String, MutableSet<String>>()

    fun clearUnlistedMemoryCaches(vararg fragmentTags: String) {
        val imagePipeline = Fresco.getImagePipeline()
        // Example: with tags A, B and C stored, passing only A evicts the URLs of B and C; passing
        // no tags evicts all of them.
        val removeTags =
            urlsByFragmentTag.keys.filterNot { fragmentTags.contains(it) }
        removeTags.forEach { tag ->
            val urlSet = urlsByFragmentTag.remove(tag)
            urlSet?.let {
                urlSet.forEach { url ->
                    imagePipeline.evictFromCache(Uri.parse(url))
                }
                if(BuildConfig.DEBUG) LogUtil.w("MemoryUtil", "🎯 Cache Removed (${urlSet.size}) : $tag")
            }
        }
    }

    fun register(imageRequest: ImageRequest) {
        val url = imageRequest.sourceUri.toString()
        if (!URLUtil.isNetworkUrl(url)) return

        val tag = FragmentStackManager2.getTopFragmentTag()
        val urlSet = urlsByFragmentTag.getOrPut(tag) {
            Collections.synchronizedSet(mutableSetOf<String>())
        }
        urlSet.add(url)
    }
}
