/*
 * Contract for a media upload screen. It exposes the current step, photo and video items grouped
 * by string key, a guide image URL and a posting type. updateMedia accepts either a list of URI
 * holders or a single holder, plus a type code and an optional callback that receives list items.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

interface MediaUploadView {
    val curStepPosition: Int

    val photoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>

    val videoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>

    val mediaGuideImgUrl: String

    val postingType: String

    fun updateMedia(
        uploadList: ArrayList<MediaUriHolder?>?,
        type: Int,
        mediaDataCallback: ((ArrayList<ListItemData>) -> Unit)?
    )

    fun updateMedia(
        data: MediaUriHolder?,
        type: Int,
        mediaDataCallback: ((ArrayList<ListItemData>) -> Unit)?
    )
}
