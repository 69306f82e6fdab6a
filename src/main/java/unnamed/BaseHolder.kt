/*
 * Abstract base for product-unit view holders that also listen for video playback. It gives each
 * item view a shared id, lets children draw outside the item's bounds and padding, and keeps focus
 * on the item view instead of its child views.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseHolder<VDB : ViewBinding, DATA : ProductUnit>(vBinding: VDB, property: ViewHolderProperty) :
    BaseViewHolder7<VDB, DATA>(vBinding, property),
    VideoPlaybackListener
{
    init {
        itemView.id = ViewIds.puView

        if (itemView is ViewGroup) {
            (itemView as ViewGroup).run {
                clipToPadding = false
                clipChildren = false
                // With descendant focus blocked, focus lands on the item view as a whole rather
                // than on its individual child views.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                itemView.setImportantForAccessibility(true)
            }
        }
    }

    override fun onErrorVideo(videoData: VideoData?) {
        // super<VideoPlaybackListener> names the interface explicitly, so the video error is
        // handled by that interface's implementation.
        super<VideoPlaybackListener>.onErrorVideo(videoData)
    }

    override fun onVideoCompleted(videoData: VideoData?) {
        super<VideoPlaybackListener>.onVideoCompleted(videoData)
    }

    abstract override fun onDataChanged(data: DATA, position: Int)
}
