/*
 * Holder for a blank spacer row whose bound Int sets the spacer's height. Its two video callbacks
 * only forward to the VideoPlaybackListener defaults.
 */
package unnamed

import android.view.ViewGroup
import kotlin.math.roundToInt

class BlankSpaceViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty): BindingViewHolder2<BlankSpaceBinding, Int>(
    BlankSpaceBinding.inflate(
        getInflater(parent),
        parent,
        false
    ), property), VideoPlaybackListener {
    override fun onErrorVideo(videoData: VideoData?) {
        super<VideoPlaybackListener>.onErrorVideo(videoData)
    }

    override fun onVideoCompleted(videoData: VideoData?) {
        super<VideoPlaybackListener>.onVideoCompleted(videoData)
    }

    override fun onDataChanged(data: Int, position: Int) {
        val blankLy = binding.flBlank
        val layoutParams = blankLy.layoutParams as ViewGroup.MarginLayoutParams
        // toPx gives a fractional value that is rounded to whole pixels, so a converted 24.6
        // becomes a height of 25.
        layoutParams.height = data.toPx().roundToInt()
        // Assigning the params back is what makes the view pick up the new height.
        blankLy.layoutParams = layoutParams
    }
}
