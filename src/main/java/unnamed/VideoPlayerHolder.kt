/*
 * Holder that inflates a video player layout, takes an Int as its data and does nothing when it is
 * bound.
 */
package unnamed

import android.view.ViewGroup

class VideoPlayerHolder(parent: ViewGroup, property: ViewHolderProperty):
    BindingViewHolder2<VideoPlayerBinding, Int>(VideoPlayerBinding.inflate(parent.getInflater(), parent, false),property),
    VideoPlaybackListener {


    override fun onDataChanged(data: Int, position: Int) {

    }

}
